/*
 * Stand-in for the host framework: a number field of a program record: its place (seq), name, digits and sign.
 */
package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NumberFieldRef {
	int seq();
	String primaryName();
	int precision() default 0;
	int scale() default 0;
	Signed signed() default Signed.FALSE;
	NumericByteStorage byteStorage() default NumericByteStorage.DISPLAY;
	long defaultValue() default 0L;
	String redefines() default "";
	/** A class naming the digits of a kind of number (MaxAmountStore); it takes the place of precision, scale and sign. */
	Class<?> numberDescription() default Object.class;
}
