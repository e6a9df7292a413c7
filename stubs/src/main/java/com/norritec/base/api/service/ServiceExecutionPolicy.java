/*
 * Stand-in for the host framework: how a page service called from code is checked (the stand-in
 * has no security, so every policy runs the service).
 */
package com.norritec.base.api.service;

public enum ServiceExecutionPolicy {
	FULLY_SECURED_INTERNAL, NOT_SECURED
}
