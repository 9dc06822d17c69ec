/*
 * Runtime-readable annotation for method parameters, carrying an optional path string that
 * defaults to empty.
 */
package ru.zaldario.loki;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface LockId {

    String path() default "";
}
