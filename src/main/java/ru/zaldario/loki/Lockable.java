/*
 * Runtime-retained annotation for types, grouping any number of Lock entries.
 */
package ru.zaldario.loki;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Lockable {

    Lock[] locks() default {};
}
