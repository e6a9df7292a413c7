/*
 * Stand-in for the host framework: a program that measures text lengths (marker).
 */
package com.norritec.base.api.program;

public interface ProgramStringLen {
}
