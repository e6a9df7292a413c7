/*
 * Stand-in for the host framework: a text field of a program record: its place (seq), name and length.
 */
package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StringFieldRef {
	int seq();
	String primaryName();
	int length();
	boolean isFiller() default false;
	String redefines() default "";
	String defaultValue() default "";
	ExtendedStringFieldType extendedType() default ExtendedStringFieldType.NONE;
	ExtendedSQLStringFieldType extendedSQLType() default ExtendedSQLStringFieldType.NONE;
}
