/*
 * Stand-in for the host framework: the host's driver of a bill segment's excessive read auto
 * cancel (BCDRX): when the SA's bill segment type names an auto cancel algorithm
 * (CI_BILL_SEG_TYP.AUTOX_ER_ALG_CD), that algorithm (ExcessiveReadAutoCancelAlgorithmSpot) is
 * given the accounting date, the SA, the rate schedule, the bill segment of BBLST (SA, start and
 * end date) and the reads of BSRDC, and the start date it gives back goes into BBLST.START-DT.
 */
package com.norritec.ccb.domain.admin.billSegmentType.algorithm.driver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.algorithm.AlgorithmComponents;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.admin.billSegmentType.algorithm.billSegmentAutoCancel.ExcessiveReadAutoCancelAlgorithmSpot;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICBCDRX;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDCFragment;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;

public class ProgramCIPBCDRX {

	public static void invoke(StandardRecords standardParameters, RecordCICBCDRX bcdrx, RecordCICBBLST bblst, RecordCICBSRDC bsrdc) {
		Map<String, Object> type = HostRows.first(standardParameters, "CI_BILL_SEG_TYP", "SELECT T.AUTOX_ER_ALG_CD FROM CI_SA SA"
				+ " JOIN CI_SA_TYPE ST ON ST.CIS_DIVISION = SA.CIS_DIVISION AND ST.SA_TYPE_CD = SA.SA_TYPE_CD"
				+ " JOIN CI_BILL_SEG_TYP T ON T.BILL_SEG_TYPE_CD = ST.BILL_SEG_TYPE_CD WHERE SA.SA_ID = ?", bcdrx.refInputWrk().refSaId());
		String algorithm = type == null || type.get("AUTOX_ER_ALG_CD") == null ? "" : type.get("AUTOX_ER_ALG_CD").toString().trim();
		if (algorithm.isEmpty()) {
			return;
		}
		ServiceAgreement_Id saId = new ServiceAgreement_Id(bcdrx.refInputWrk().refSaId().getTrimmedValue());
		BillSegment_DTO segment = new BillSegment_DTO();
		segment.setServiceAgreementId(saId);
		segment.setStartDate(date(bblst.refStartDt().getTrimmedValue()));
		segment.setEndDate(date(bblst.refEndDt().getTrimmedValue()));
		BillSegmentData segmentData = BillSegmentData.Factory.newInstance();
		segmentData.setBillSegmentDto(segment);
		List<BillSegmentReadData> reads = new ArrayList<BillSegmentReadData>();
		for (int i = 1; i <= bsrdc.refBillSegmentReadCnt().getIntValue(); i++) {
			RecordCICBSRDCFragment.BillSegmentRead read = bsrdc.refBillSegmentRead().get(i);
			BillSegmentRegisterRead_DTO dto = new BillSegmentRegisterRead_DTO();
			dto.setUnitOfMeasureId(new UnitOfMeasure_Id(read.refUomCd().getTrimmedValue()));
			dto.setStartRegisterReadId(new RegisterRead_Id(read.refStartRegReadId().getTrimmedValue()));
			dto.setEndRegisterReadingId(new RegisterRead_Id(read.refEndRegReadId().getTrimmedValue()));
			dto.setStartRegisterReading(new com.ibm.icu.math.BigDecimal(read.refStartRegReading().getValue()));
			dto.setEndRegisterReading(new com.ibm.icu.math.BigDecimal(read.refEndRegReading().getValue()));
			if (!read.refStartReadDttm().isSpaces()) {
				dto.setStartReadDateTime(DateTime.fromIso(read.refStartReadDttm().getValue()));
			}
			if (!read.refEndReadDttm().isSpaces()) {
				dto.setEndReadDateTime(DateTime.fromIso(read.refEndReadDttm().getValue()));
			}
			dto.setMeasuredQuantity(new com.ibm.icu.math.BigDecimal(read.refMsrQty().getValue()));
			BillSegmentReadData readData = BillSegmentReadData.Factory.newInstance();
			readData.setBillSegmentReadDto(dto);
			reads.add(readData);
		}
		ExcessiveReadAutoCancelAlgorithmSpot spot = AlgorithmComponents.make(algorithm, ExcessiveReadAutoCancelAlgorithmSpot.class);
		spot.setAccountingDate(date(bcdrx.refInputWrk().refAccountingDt().getTrimmedValue()));
		spot.setServiceAgreement(saId.getEntity());
		spot.setRateSchedule(new RateSchedule_Id(bcdrx.refInputWrk().refRsCd().getTrimmedValue()).getEntity());
		spot.setBillSegmentData(segmentData);
		spot.setBillSegmentReadData(reads);
		spot.invoke();
		Date start = spot.getBillSegmentData().getBillSegmentDto().getStartDate();
		if (start != null) {
			bblst.refStartDt().setValue(start.toString());
		}
	}

	private static Date date(String text) {
		return text.isEmpty() ? null : Date.fromString(text);
	}
}
