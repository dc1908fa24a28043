package h.b.b.a;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * A method signature for a static join point, made by AspectJ's runtime.
 */
public class d_2 {
    public final MethodSignature a;

    public d_2(int modifiers, String name, Class declaringType, Class[] parameterTypes, String[] parameterNames,
               Class[] exceptionTypes, Class returnType) {
        this.a = new Factory(null, declaringType).makeMethodSig(modifiers, name, declaringType, parameterTypes,
                parameterNames, exceptionTypes, returnType);
    }
}
