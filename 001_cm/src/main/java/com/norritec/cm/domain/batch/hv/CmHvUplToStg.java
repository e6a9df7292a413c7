/*
 * Turns CmHvAcctBill rows and their CmHvMtr readings into meter-read upload records. The job
 * selects pending bill rows, and the framework hands each one to a Worker. For each account the
 * worker walks its meters in one pass. It creates one MeterReadUpload header with an OK remark for
 * the first meter, then one register-read row per meter under that header. Values for the meter
 * being handled are held in worker instance fields. Each meter is saved in its own
 * startChanges/saveChanges pair.
 */
package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmHvUplToStg extends CmHvUplToStg_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmHvUplToStg.class);

	public JobWork getJobWork() {
		// The exists subquery keeps only bill rows whose id matches the badge number of some
		// CmHvMtr row, and the bill id must still equal the space-filled literal.
		Query<CmHvAcctBill> hvAcctquery = createQuery(" from CmHvAcctBill hvAcct "
				+ " where exists (select hvMtr.id.badgeNumber from CmHvMtr hvMtr where hvAcct.id=hvMtr.id.badgeNumber ) "
				+ " and hvAcct.billId='            ' and hvAcct.hvBillUploadStatus=:billStatus   ");
		hvAcctquery.bindLookup("billStatus", HvBillUploadStatusLookup.constants.PENDING);
		// The size is only logged; the work list itself is built from the same query on the next
		// line.
		logger.info("list size of query=" + hvAcctquery.listSize());
		return createJobWorkForEntityQuery(hvAcctquery);
	}

	public Class<CmHvUplToStg.Worker> getThreadWorkerClass() {
		return CmHvUplToStg.Worker.class;
	}

	public static class Worker extends CmHvUplToStgWorker_Gen {
		/**
		 * These fields hold the values of the meter currently being staged and are overwritten for
		 * every meter of every unit, so they carry nothing meaningful between calls.
		 */
		CmHvAcctBill hvacctBill = null;
		CmHvMtr hvmtrDtl = null;
		String bdgNo = "", mtrCnfigId = "", uom = "", tou = "";
		DateTime readDttm = null;
		BigInteger readSeq = null;
		BigDecimal mtrRead = null;
		/**
		 * Fixed read source stamped on every upload header this worker creates.
		 */
		MeterReadSource_Id mrSorce = new MeterReadSource_Id("MRB");

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			CmHvAcctBill_Id hvAcctMtrBdgId = (CmHvAcctBill_Id) unit.getPrimaryId();
			hvacctBill = hvAcctMtrBdgId.getEntity();
			// regReadCount is 0 only for the first meter, which is when the header is created;
			// meterReadUpload_Id then stays set for the account's remaining meters. With no meters
			// nothing is created and the unit still returns true.
			int regReadCount = 0;
			MeterReadUpload_Id meterReadUpload_Id = null;
			CmHvAcctBillCmHvMtrs hvAcctBillHdr = hvacctBill.getCmHvMtrs();
			Iterator<CmHvMtr> hvAcctBillHdrItr = hvAcctBillHdr.iterator();
			bdgNo = hvacctBill.getId().getIdValue();
			while (hvAcctBillHdrItr.hasNext()) {
				hvmtrDtl = hvAcctBillHdrItr.next();
				readDttm = hvmtrDtl.getReadDateTime();
				readSeq = hvmtrDtl.getSeq();
				mtrRead = hvmtrDtl.getRegisterReading();
				uom = hvmtrDtl.fetchIdUnitOfMeasure();
				tou = hvmtrDtl.fetchIdTimeOfUse();

				startChanges();
				// create meter read upload
				if (regReadCount == 0) {
					MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
					meterReadUpload_DTO.setBadgeNumber(bdgNo);
					meterReadUpload_DTO.setCanUseOnBill(Bool.TRUE);
					meterReadUpload_DTO.setMeterReadSourceId(mrSorce);
					meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
					meterReadUpload_DTO.setReadDateTime(readDttm);
					MeterReadUpload meterReadUpload = meterReadUpload_DTO.newEntity();
					meterReadUpload_Id = meterReadUpload.getId();
					logger.info("Meter Read Upload Id : " + meterReadUpload_Id);
					
					try {
						// The remark key is rebuilt from the new header id by trimming its string
						// form and parsing it as a BigInteger, so a non-numeric id ends up in the
						// catch below.
						MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(
								new MeterReaderRemark_Id("OK"),
								new MeterReadUpload_Id(
										new BigInteger(meterReadUpload_Id.getIdValue().toString().trim())));

						MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
						meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);

						meterReadRemarkUpload_DTO.newEntity();
					} catch (Exception e) {
						// A failed remark is reported through addError, and the loop then goes on
						// to create the register reads under the header.
						e.printStackTrace();
						addError(MessageRepository.fieldInvalid("meterReadRemarkUpload error"));
					}
					

				}

				ReaderRemarkUpload readerRemarkUpload = null;
				// create register Reading Upload
				ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
				// Each register read is keyed by the header entity plus the meter's sequence, e.g.
				// meters with sequences 1 and 2 on one account give two reads under the same
				// header.
				readerRemarkUpload_DTO.setId(new ReaderRemarkUpload_Id(meterReadUpload_Id.getEntity(),
						readSeq));// pass register
				// seq
				// here
				readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
				readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
				readerRemarkUpload_DTO.setRegisterReading(mtrRead);
				readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uom.trim()));
				// A time-of-use of NA, in any letter case, means no time-of-use id is set on the
				// read.
				if (!tou.trim().equalsIgnoreCase("NA"))
					readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(tou.trim()));

				readerRemarkUpload = readerRemarkUpload_DTO.newEntity();
				logger.info("Register Read Upload :" + readerRemarkUpload);
				regReadCount++;
				// Closes the change set opened at the top of this iteration, so each meter is
				// saved on its own.
				saveChanges();
			}

			return true;
		}
	}
}
