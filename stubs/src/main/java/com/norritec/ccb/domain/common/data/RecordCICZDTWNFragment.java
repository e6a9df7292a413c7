/*
 * Stand-in for the host framework: the fields of the program record CICZDTWN that the programs use.
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICZDTWNFragment extends RecordFragment {
}
