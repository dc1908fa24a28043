package h.b.b.a;

import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.reflect.Factory;

/**
 * The source location of a static join point, made by AspectJ's runtime.
 */
public class f_2 {
    public final SourceLocation a;

    public f_2(Class withinType, String fileName, int line) {
        this.a = new Factory(fileName, withinType).makeSourceLoc(line, -1);
    }
}
