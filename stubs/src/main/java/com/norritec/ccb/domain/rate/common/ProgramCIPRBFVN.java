/*
 * Stand-in for the host framework: the host's bill factor value routine (RBFVN): the values of
 * bill factor BF-CD (CI_BF_VAL) in effect during BF-PERIOD, that is the one in effect on its
 * start date and those that take effect after it up to its end date, in date order, into the
 * value collection (RBFVC). The stand-in keeps one value per bill factor and date (no
 * characteristic-dependent values, no proration), so the other records are left as they are.
 */
package com.norritec.ccb.domain.rate.common;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.admin.data.RecordCICBSSQC;
import com.norritec.ccb.domain.admin.data.RecordCICCICHC;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.rate.data.RecordCICRBFCT;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVC;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVN;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVNFragment;
import com.norritec.ccb.domain.rate.data.RecordCICRRTAN;

public class ProgramCIPRBFVN {

	public static void invoke(StandardRecords standardParameters, RecordCICRBFVN rbfvn, RecordCICRBFCT rbfct, RecordCICRBFVC rbfvc,
			RecordCICRRTAN rrtan, RecordCICBSITC bsitc, RecordCICBSSQC bssqc, RecordCICCICHC cichc) {
		RecordCICRBFVNFragment.InputWrk input = rbfvn.refInputWrk();
		List<Map<String, Object>> rows = HostRows.list(standardParameters, "CI_BF_VAL",
				"SELECT VAL FROM CI_BF_VAL WHERE BF_CD = ? AND EFFDT <= ? AND EFFDT >= COALESCE((SELECT MAX(V.EFFDT) FROM CI_BF_VAL V"
						+ " WHERE V.BF_CD = ? AND V.EFFDT <= ?), DATE '0001-01-01') ORDER BY EFFDT",
				input.refBfCd(), input.refBfPeriod().refEndDt(), input.refBfCd(), input.refBfPeriod().refStartDt());
		int count = Math.min(rows.size(), rbfvc.refBfValue().size());
		for (int i = 0; i < count; i++) {
			Object value = rows.get(i).get("VAL");
			rbfvc.refBfValue().get(i + 1).refVal().setValue(value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value);
		}
		rbfvc.refBfValueCnt().setValue(count);
	}
}
