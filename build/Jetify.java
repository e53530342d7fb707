/*
 * Pairs the command-line arguments into input and output file mappings and runs the jetifier
 * processor over every pair in one transform, using its default configuration.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** Rewrites android.support references to AndroidX (jetifier). Args: in1 out1 [in2 out2 ...] */
public class Jetify {
    public static void main(String[] a) {
        Set<FileMapping> files = new LinkedHashSet<>();
        // Arguments are read two at a time as input then output. The i + 1 < a.length check drops
        // an unpaired last argument, so three arguments give one mapping. The LinkedHashSet keeps
        // argument order.
        for (int i = 0; i + 1 < a.length; i += 2) files.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, true, true, null).transform2(files, true, false);
    }
}
