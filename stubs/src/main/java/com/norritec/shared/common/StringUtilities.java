/*
 * Stand-in for the host framework: string helpers.
 */
package com.norritec.shared.common;

/**
 * Null-safe checks for empty or blank strings.
 */
public class StringUtilities {

	public static boolean isEmptyOrNull(String value) {
		return value == null || value.isEmpty();
	}

	public static boolean isBlankOrNull(String value) {
		return value == null || value.trim().isEmpty();
	}

	public static boolean notEmptyOrBlank(String value) {
		return !isBlankOrNull(value);
	}
}
