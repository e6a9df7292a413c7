/*
 * Stand-in for the host framework: the fields of a record, shared by the record and its inline copies.
 */
package com.norritec.base.api.program.types;

public interface RecordFragment {
}
