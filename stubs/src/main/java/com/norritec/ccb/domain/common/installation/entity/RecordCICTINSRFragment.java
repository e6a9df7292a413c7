/*
 * Stand-in for the host framework: the fields of the program record CICTINSR that the programs use.
 */
package com.norritec.ccb.domain.common.installation.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICTINSRFragment extends RecordFragment {
}
