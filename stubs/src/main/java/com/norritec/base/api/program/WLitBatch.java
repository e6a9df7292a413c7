/*
 * Stand-in for the host framework: the literals of a batch program.
 */
package com.norritec.base.api.program;

public interface WLitBatch extends WLitCommon {
}
