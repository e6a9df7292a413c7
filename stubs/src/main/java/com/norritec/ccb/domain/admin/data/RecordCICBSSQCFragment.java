/*
 * Stand-in for the host framework: the fields of the program record CICBSSQC that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICBSSQCFragment extends RecordFragment {
}
