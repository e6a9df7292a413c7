/*
 * Stand-in for the host framework: the fields of the program record CICQTDTT that the programs use.
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICQTDTTFragment extends RecordFragment {
}
