/* Stand-in for the 17K reader SDK's ChapterContentDTO (proprietary SDK no registry serves). */
package com.burst.k17reader_sdk.Model;

public class ChapterContentDTO {
    public String chapterContent;
}
