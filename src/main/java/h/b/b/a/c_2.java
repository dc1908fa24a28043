/*
 * Holds one static join point as a nested class. The class takes its signature and source location
 * from d_2 and f_2 and exposes them, with an id and a kind string, through AspectJ's StaticPart
 * interface.
 */
package h.b.b.a;


import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;

/**
 * Holds the static part of a join point ({@link a_2}).
 */
public class c_2 {

    /**
     * The nested class reuses the name a_2, which hides the outer interface, so the interface has
     * to be named with its full package here.
     */
    public static class a_2 implements h.b.a.a_2.a_3 {
        public final int id;
        public final String kind;
        public final Signature signature;
        public final SourceLocation sourceLocation;

        /**
         * The AspectJ objects are taken out of their d_2 and f_2 holders once, here; the getters
         * return them as stored.
         */
        public a_2(int id, String kind, d_2 signature, f_2 sourceLocation) {
            this.id = id;
            this.kind = kind;
            this.signature = signature.a;
            this.sourceLocation = sourceLocation.a;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getKind() {
            return kind;
        }

        @Override
        public Signature getSignature() {
            return signature;
        }

        @Override
        public SourceLocation getSourceLocation() {
            return sourceLocation;
        }

        /**
         * All three text forms are kind followed by the signature in brackets; they differ only in
         * which form of the signature they use.
         */
        @Override
        public String toShortString() {
            return kind + "(" + signature.toShortString() + ")";
        }

        @Override
        public String toLongString() {
            return kind + "(" + signature.toLongString() + ")";
        }

        @Override
        public String toString() {
            return kind + "(" + signature + ")";
        }
    }
}
