/*
 * Static file-system helpers for an Android app: resolving a cache directory, reading files,
 * recursive deletion, writing streams, zip extraction confined to a target folder, and path
 * joining. Deletion is mutually recursive: deletePath picks deleteFile or deleteDirectory, and
 * deleteDirectory removes each child through deleteByPath before removing itself. Writes go
 * through writeStream, which deletes any existing target and creates the parent folders first.
 * Paths are built with joinPath, which puts exactly one separator between components and strips a
 * single leading separator from each child.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nonnull;

public final class FileUtils2 {
    /**
     * Prefers the external cache directory and falls back to an app-private directory when
     * getExternalCacheDir returns null. In both cases the result is a fixed subfolder that this
     * method does not create.
     */
    public static @Nonnull File getCacheDir(@NonNull Context context) {
    	File file = context.getExternalCacheDir();
		if(file == null){
			file = context.getDir(COM_FUNSHION_TOOLKITS_ANDROID_EXTERNAL, Context.MODE_PRIVATE);
		}
		return new File(file, CACHE_FOLDER);
    }

    public static @NonNull File getCacheFile(@NonNull Context context, String ...path){
    	File file = getCacheDir(context);
    	// Example: if getCacheDir returns /x, path ("a", "/b") yields /x/a/b.
    	return new File(joinPath(file.getAbsolutePath(), path));
    }

    public static @NonNull byte[] readFileBytes(@NonNull String path) throws IOException {
    	File file = new File(path);
        // Existence and readability are checked up front, so the IOException message names which
        // check failed.
        if(!file.exists()){
            throw new IOException(String.format("\"%s\" not exists", path));
        }

    	if(!file.canRead()){
    		throw new IOException(String.format("\"%s\" not readable", path));
    	}

        InputStream inputStream = null;
        try{
            inputStream = new FileInputStream(file);
            return IoUtils.readBytes(inputStream);
        }finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    public static @NonNull String readString(@NonNull String file) throws IOException {
    	// Decodes the whole file as UTF-8.
    	return new String(readFileBytes(file), "utf-8");
    }

	public static boolean isExistingDirectory(@NonNull String path){
		File file = new File(path);
		return file.exists() && file.isDirectory();
	}

    public static boolean exists2(@NonNull String file) {
    	return new File(file).exists();
	}

    public static boolean isFile(@NonNull String file) {
    	File f = new File(file);
    	return f.exists() && f.isFile();
	}

	public static boolean isDirectoryPresent(@NonNull String path) {
		File file = new File(path);
		return file.exists() && file.isDirectory();
	}

    public static void deleteFile(@NonNull File file) throws IOException {
        // A missing path or a directory is skipped silently; only a failed delete of an existing
        // regular file raises.
        if(!file.exists() || file.isDirectory()){
            return;
        }

        if(!file.delete()){
            throw new IOException(String.format("delete \"%s\" failed", file.getAbsoluteFile()));
        }
    }

    public static void deleteByPath(@NonNull String path) throws IOException {
        deletePath(new File(path));
    }

    public static void deleteDirectory(@NonNull File directory) throws IOException {
        if(!directory.exists()){
            return;
        }

        if(!directory.isDirectory()){
            throw new IOException(String.format("\"%s\" is not folder", directory.getAbsoluteFile()));
        }

        // list returns null on an I/O error. In that case no children are removed, and the final
        // delete fails if the directory still has contents.
        String[] fileNames = directory.list();
        if(fileNames != null){
            for(String fileName : fileNames){
                String fullPath = joinPath(directory.getAbsolutePath(), fileName);
                // Each child goes back through deletePath, so subfolders are emptied first;
                // File.delete refuses a non-empty directory.
                deleteByPath(fullPath);
            }
        }

        if(!directory.delete()){
            throw new IOException(String.format("delete \"%s\" failed", directory.getAbsoluteFile()));
        }
    }

    public static void deletePath(@NonNull File path) throws IOException {
        if(!path.exists()){
            return;
        }

        if(!path.isDirectory()){
            deleteFile(path);
        }else{
            deleteDirectory(path);
        }
    }
    
    /**
     * An existing directory is removed with all its contents and then created anew. If a regular
     * file sits at the path it is left alone, mkdirs returns false and IOException is thrown.
     */
    public static void recreateDirectory(String directory) throws IOException {
		if(isExistingDirectory(directory)){
			deleteByPath(directory);
		}

		if(!new File(directory).mkdirs()){
			throw new IOException(String.format("mkdirs for \"%s\" failed", directory));
		}
    }

	public static void writeStream(@NonNull InputStream inputStream, @NonNull String dstFile)
																		throws IOException {
		OutputStream out = null;
		try{
			// Deleting first means an existing file is replaced and a directory at the same path
			// is removed recursively.
			deleteByPath(dstFile);
            ensureParentDir(new File(dstFile));
			out = new FileOutputStream(dstFile);
			IoUtils.copy(inputStream, out);
		}finally {
			// Flushes and closes the output even if the copy throws; the input stream is left for
			// the caller to close.
			IoUtils.flushAndClose(out);
		}
	}

    public static void writeBytes(@NonNull byte[] data, @NonNull String dstFile) throws IOException {
        ByteArrayInputStream inputStream = null;
        try{
            inputStream = new ByteArrayInputStream(data);
            writeStream(inputStream, dstFile);
        }finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    public static void ensureParentDir(File file) throws IOException {
        if(file == null){
            return;
        }
        ensureDirectory(file.getParent());
    }

    public static void ensureDirectory(String directory) throws IOException {
        File dir = new File(directory);
        // An existing directory counts as success. If a regular file occupies the path, mkdirs
        // fails and IOException is thrown.
        if(dir.exists() && dir.isDirectory()){
            return;
        }
        if(!dir.mkdirs()){
            throw new IOException(String.format("mkdirs for \"%s\" failed", dir));
        }
    }

    public static void unzip(@NonNull String zipFile, @NonNull String outDir) throws IOException {
		File file = new File(zipFile);
		if(!file.exists() || file.isDirectory()){
			throw new IOException(String.format("%s invalid", zipFile));
		}

        ZipFile zip = null;
        try{
            zip = new ZipFile(file, ZipFile.OPEN_READ);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // The canonical form resolves ".." and symlinks, so the containment check below
            // compares real paths.
            String rootPath = new File(outDir).getCanonicalPath();
            while (entries.hasMoreElements()){
				ZipEntry entry = entries.nextElement();
				String filePath = FileUtils2.joinPath(outDir, entry.getName());
				// reject entries that would be extracted outside of outDir
				String entryPath = new File(filePath).getCanonicalPath();
				// Accepts the root itself or anything under root plus a separator. The separator
				// suffix stops a sibling such as /out2 from passing a prefix test against /out.
				if(!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)){
					throw new IOException(String.format("%s invalid", entry.getName()));
				}
				// Directory entries only create folders. File entries get their parents from
				// writeStream, so archives without explicit directory entries still extract.
				if(entry.isDirectory()){
					ensureDirectory(filePath);
				}else{
					writeStream(zip.getInputStream(entry), filePath);
				}
            }
        }finally {
			// The zip is closed even when an entry fails, and files already extracted stay on
			// disk.
			if (zip != null) {
				zip.close();
			}
        }
	}

    public static void listChildren(File dir,
                                    @Nullable Collection<File> files,
                                    @Nullable Collection<File> folders){
		// Nothing is added when dir is missing or not a directory, or when both collections are
		// null.
		if(!isDirectoryPresent(dir.toString())){
			return;
		}

        if(files == null && folders == null){
            return;
        }

		File[] children = dir.listFiles();
		if(children == null || children.length == 0){
			return;
		}

		// Only immediate children are sorted, with no recursion, and anything that is not a
		// directory counts as a file.
		for(File comp : children){
			if (comp.isDirectory()) {
				if(folders != null){folders.add(comp);}
			} else {
				if(files != null){files.add(comp);}
			}
		}
	}

	/**
	 * Backslash counts as a separator alongside the platform one, so a leading backslash on a
	 * child is stripped too.
	 */
	public static boolean isSeparator(char letter) {
		return letter == File.separatorChar || letter == '\\';
	}

	/**
	 * Example: joinPath("/a/", " b", "/c", "", "/") trims " b" to "b" and appends it after the
	 * existing slash, giving /a/b. It strips the slash from "/c", giving /a/b/c, and skips the
	 * empty and lone-slash children. Only one leading separator is removed, so "//c" would still
	 * yield /a/b//c.
	 */
	public static @NonNull String joinPath(@NonNull String path, String ...children){
        StringBuilder buffer = new StringBuilder(path);
        char lastLetter;
        for(String comp : children){
            comp = comp.trim();
            if(TextUtils.isEmpty(comp)){
                continue;
            }

            if(isSeparator(comp.charAt(0))){
                comp = comp.substring(1);
            }

            if(TextUtils.isEmpty(comp)){
                continue;
            }

            lastLetter = buffer.charAt(buffer.length() - 1);
            // A separator is added only when the buffer does not already end with one, which
            // avoids doubled slashes.
            if(!isSeparator(lastLetter)){
                buffer.append(File.separatorChar);
            }

            buffer.append(comp);
        }
		return buffer.toString();
	}

    /**
     * Name of the subfolder that getCacheDir appends to the chosen base directory.
     */
    private static final String CACHE_FOLDER = ".com.funshion.toolkits.android.test";

    /**
     * Name passed to Context.getDir for the private fallback used when no external cache directory
     * exists.
     */
    private static final String COM_FUNSHION_TOOLKITS_ANDROID_EXTERNAL = "com.funshion.toolkits.android._external";

}
