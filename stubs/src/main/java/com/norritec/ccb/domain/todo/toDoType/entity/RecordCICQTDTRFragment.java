/*
 * Stand-in for the host framework: the fields of the program record CICQTDTR that the programs use.
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICQTDTRFragment extends RecordFragment {
}
