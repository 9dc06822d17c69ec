/*
 * Runtime-retained annotation bundling a method name, a parameter index, an id path and a
 * parameter-type signature.
 */
package ru.zaldario.loki;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Lock {

    String methodName() default "";

    /**
     * The default -1 is never a valid parameter index.
     */
    int parameter() default -1;

    String lockIdPath() default "";

    Class[] signature() default {};

}
