/*
 * Stand-in for the host framework: a repeated group (occurs) inside a program record.
 */
package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ArrayFieldRef {
	int seq();
	String primaryName();
	int maxSize();
}
