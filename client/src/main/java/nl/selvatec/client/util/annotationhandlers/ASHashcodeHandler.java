/*
 * Writes one line of a generated hashCode body for each identifying field. Each line folds the
 * field into a running variable named hash as hash = prime * hash + value, with the prime cached
 * per enclosing class in primesForClasses. The generated method must declare and initialise hash.
 */
package nl.selvatec.client.util.annotationhandlers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;

import nl.selvatec.client.util.annotations.ASIdentifying;

public class ASHashcodeHandler implements AnnotationHandler {
    
    private static final int[] PRIME_NUMBERS = new int[]{3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97};
    private Map<TypeElement, Integer> primesForClasses = new HashMap<TypeElement, Integer>();

    @Override
    public boolean canHandle(Class annotationClass) {
        return ASIdentifying.class.isAssignableFrom(annotationClass);
    }

    @Override
    public void handle(OutputStream out, Element element) throws IOException {
        String name = element.getSimpleName().toString();
        TypeElement clazz = (TypeElement) element.getEnclosingElement();
        TypeMirror type = element.asType();
        TypeKind kind = type.getKind();

        if (kind.isPrimitive()) {
            String value = "this." + name;
            // Primitives are turned into an int. Booleans become 1 or 0, longs fold their high 32
            // bits onto the low ones, and doubles and floats use their boxed hashCode. Other
            // primitives are added as they stand.
            if (kind == TypeKind.BOOLEAN) {
                value = "(this." + name + " ? 1 : 0)";
            } else if (kind == TypeKind.LONG) {
                value = "(int) (this." + name + " ^ (this." + name + " >>> 32))";
            } else if (kind == TypeKind.DOUBLE) {
                value = "Double.valueOf(this." + name + ").hashCode()";
            } else if (kind == TypeKind.FLOAT) {
                value = "Float.valueOf(this." + name + ").hashCode()";
            }
            out.write(("       hash = " + getHashSeed(clazz) + " * hash + " + value + ";\n").getBytes());
        } else {
            out.write(("       hash = " + getHashSeed(clazz) + " * hash + (this." + name + " != null ? this." + name + ".hashCode() : 0);\n").getBytes());
        }
    }

    private int getHashSeed(TypeElement clazz) {
        Integer storedPrime = primesForClasses.get(clazz);
        if (storedPrime == null) {
            // A fresh generator with a fixed seed is built on each cache miss, so the first draw,
            // and with it the chosen prime, is the same for every class and every run. The bound
            // leaves out the last array entry.
            Random generator = new Random(19580427);
            int random = PRIME_NUMBERS[generator.nextInt(PRIME_NUMBERS.length - 1)];
            primesForClasses.put(clazz, random);
            storedPrime = random;
        }
        return storedPrime;
    }
}
