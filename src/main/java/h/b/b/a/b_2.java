package h.b.b.a;

import h.b.a.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * AspectJ's runtime Factory in the form the woven code calls it: the lexical class, its class
 * loader, the source file name and the join point counter as fields a, b, c and d.
 */
public class b_2 {
    public final Class a;
    public final ClassLoader b;
    public final String c;
    public int d;

    public b_2(String fileName, Class lexicalClass) {
        this.c = fileName;
        this.a = lexicalClass;
        this.b = lexicalClass.getClassLoader();
    }

    /** Resolves a type name of a signature ("void", "int", a class name) with the given loader. */
    public static Class a(String name, ClassLoader loader) {
        switch (name) {
            case "void": return Void.TYPE;
            case "boolean": return Boolean.TYPE;
            case "byte": return Byte.TYPE;
            case "char": return Character.TYPE;
            case "short": return Short.TYPE;
            case "int": return Integer.TYPE;
            case "long": return Long.TYPE;
            case "float": return Float.TYPE;
            case "double": return Double.TYPE;
            default:
                try {
                    return Class.forName(name, false, loader);
                } catch (ClassNotFoundException e) {
                    return ClassNotFoundException.class;
                }
        }
    }

    /** makeJP: the join point of one execution. */
    public static JoinPoint a(a_2.a_3 staticPart, Object thisObject, Object target) {
        return Factory.makeJP(staticPart, thisObject, target);
    }
}
