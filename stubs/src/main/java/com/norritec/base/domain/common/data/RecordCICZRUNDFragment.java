/*
 * Stand-in for the host framework: the fields of the program record CICZRUND that the programs use.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICZRUNDFragment extends RecordFragment {
}
