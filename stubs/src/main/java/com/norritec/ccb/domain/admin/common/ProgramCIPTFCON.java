/*
 * Stand-in for the host framework: the host's feature configuration option inquiry (TFCON): the
 * values of the options of type INPUT-OPT-TYPE (all types when blank) of the feature
 * configuration WFM-NAME, or, when no name is given, of the feature configurations of type
 * EXT-SYS-TYP-FLG (CI_WFM.EXT_SYS_TYP_FLG), in sequence order, into FC-OPT-COLL and its count.
 */
package com.norritec.ccb.domain.admin.common;

import java.util.List;
import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.admin.data.RecordCICTFCON;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;

public class ProgramCIPTFCON {

	public static void invoke(StandardRecords standardParameters, RecordCICTFCON tfcon) {
		RecordCICTFCONFragment.InputWrk input = tfcon.refInputWrk();
		String optionType = input.refInputOptType().getTrimmedValue();
		String ofType = optionType.isEmpty() ? "" : " AND O.EXT_OPT_TYPE = ?";
		Object[] parameters = optionType.isEmpty() ? new Object[1] : new Object[] { null, optionType };
		List<Map<String, Object>> rows;
		if (input.refWfmName().isSpaces()) {
			parameters[0] = input.refExtSysTypFlg();
			rows = HostRows.list(standardParameters, "CI_WFM_OPT", "SELECT O.WFM_OPT_VAL FROM CI_WFM_OPT O JOIN CI_WFM W ON W.WFM_NAME = O.WFM_NAME"
					+ " WHERE W.EXT_SYS_TYP_FLG = ?" + ofType + " ORDER BY O.WFM_NAME, O.SEQ_NUM", parameters);
		} else {
			parameters[0] = input.refWfmName();
			rows = HostRows.list(standardParameters, "CI_WFM_OPT", "SELECT O.WFM_OPT_VAL FROM CI_WFM_OPT O WHERE O.WFM_NAME = ?" + ofType
					+ " ORDER BY O.SEQ_NUM", parameters);
		}
		RecordCICTFCONFragment.InputOutputWrk output = tfcon.refInputOutputWrk();
		int count = Math.min(rows.size(), output.refFcOptColl().size());
		for (int i = 0; i < count; i++) {
			output.refFcOptColl().get(i + 1).refFcOptDataFcon().refWfmOptVal().setValue(rows.get(i).get("WFM_OPT_VAL"));
		}
		output.refFcOptCollCnt().setValue(count);
	}
}
