/*
 * Stand-in for the host framework: a length-and-text group bound to a variable-length column.
 */
package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface VarCharBindGroupRef {
	int seq();
	String primaryName();
	int stringLength();
}
