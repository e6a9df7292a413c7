package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.payment.common.ProgramCIPPEVTA;
import com.norritec.ccb.domain.payment.common.ProgramCIPPPAYA;
import com.norritec.ccb.domain.payment.common.ProgramCIPPPAYF;
import com.norritec.ccb.domain.payment.common.ProgramCIPPPAYS;
import com.norritec.ccb.domain.payment.common.ProgramCIPPTNDA;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
import com.norritec.ccb.domain.payment.data.FieldCICPSTA8;
import com.norritec.ccb.domain.payment.data.FieldCICPTST8;
import com.norritec.ccb.domain.payment.data.RecordCICPEVTAFragment;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPPAYT;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPTNDT;
import com.norritec.shared.common.ApplicationError;

/**
 * Batch program that turns a staged payment tender into a payment event, its tender and one
 * payment per collected entry. The record layouts below are used to look up the account count and
 * a payment's status.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

	/**
	 * Select that takes a customer id of up to 36 characters as a varchar bind and returns a
	 * single-character result.
	 */
	public interface SCntoacct extends Record {

		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_CNTOACCT")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-CNTOACCT-IN-DATA")
		SCntoacctInData refSCntoacctInData();

		@GroupRef(seq = 3, primaryName = "S-CNTOACCT-OUT-DATA")
		SCntoacctOutData refSCntoacctOutData();

		interface SCntoacctInData extends Record {

			@VarCharBindGroupRef(seq = 1, primaryName = "CUST-ID-VC", stringLength = 36)
			VarCharBindableGroup refCustIdVc();

		}

		interface SCntoacctOutData extends Record {

			@StringFieldRef(seq = 1, primaryName = "CNTX", length = 1)
			StringField refCntx();

		}

	}

	/**
	 * Select that takes a 12-character pay id and returns that payment's 2-character status flag.
	 */
	public interface SPaysta extends Record {

		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_PAYSTA")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-PAYSTA-IN-DATA")
		SPaystaInData refSPaystaInData();

		@GroupRef(seq = 3, primaryName = "S-PAYSTA-OUT-DATA")
		SPaystaOutData refSPaystaOutData();

		interface SPaystaInData extends Record {

			@StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
			StringField refPayId();

		}

		interface SPaystaOutData extends Record {

			@StringFieldRef(seq = 1, primaryName = "PAY-STATUS-FLG", length = 2)
			FieldCICPSTA8 refPayStatusFlg();

		}

	}

	/*
	 * Count the old accounts mapped to the customer of the current payment row
	 */
	protected void perform_GC250_COUNT_DUP_OLD_ACCT() {
		// Run the count select for the customer id; any return code other than
		// ok, end or more is an SQL error
		SCntoacct.SCntoacctInData sCntoacctInData = getSCntoacct().refSCntoacctInData();
		// Both the input and the output are reset before the select. This stops a value from the
		// previous row from being used as the bind or read as the result when no row comes back.
		sCntoacctInData.initialize();

		StringField custIdOfSCntoacct = sCntoacctInData.refCustIdVc().refValue();
		StringField custIdOfSPays = getSPays().refSPaysOutData().refCustId();
		custIdOfSCntoacct.setValue(custIdOfSPays);

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSCntoacct = getSCntoacct().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSCntoacct);

		SCntoacct.SCntoacctOutData sCntoacctOutData = getSCntoacct().refSCntoacctOutData();
		sCntoacctOutData.initialize();

		perform_ZS000_EXEC_SQL();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		// A "more" return is accepted along with ok and end, because only the count in the first
		// returned row is needed.
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd() && !sqlRtncd.isRtncdMore()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("GC250 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
	}

	/*
	 * Create the Payment Event with its tender and payments
	 */
	protected void perform_GC300_CREATE_PAY_EVENT() {
		// Create the Payment Event
		getPEVTA().initialize();

		RecordCICPEVTAFragment.InputWrk inputWrkOfPevta = getPEVTA().refInputWrk();
		RecordCICPTNDT inputWrkOfPtnda = getPTNDA().refInputWrk();

		SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

		StringField accountingDt = sMainOutData.refAccountingDt();
		StringField payDt = inputWrkOfPevta.refPayDt();
		payDt.setValue(accountingDt);

		// This account id from the work area is used both as the event account and as the tender's
		// payor account.
		WWrk.TempData tempData = getWWrk().refTempData();

		StringField acctIdOfPevta = inputWrkOfPevta.refAcctId();
		StringField acctIdOfWWrk = tempData.refAcctId();

		acctIdOfPevta.setValue(acctIdOfWWrk);

		try {
			ProgramCIPPEVTA.invoke(getStandardParameters(), getPEVTA());
		} catch (ApplicationError exc) {
			processError(exc);
		}
		RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
		// Every later step checks the program status before it runs. After the first failure, the
		// remaining tender, characteristic, payment, distribution and freeze steps are skipped.
		if (programStatus.isStatusOk()) {
			// Create the Control Record for the Payment Event Characteristic
			getPPECR().initialize();

			FieldCICZRMA8 rowActionFlgOfPpecr = getPPECR().refRowActionFlg();
			rowActionFlgOfPpecr.setRowActionAdd();
			FieldCICZXST8 mustExistSwOfPpecr = getPPECR().refMustExistSw();
			mustExistSwOfPpecr.setMustExistNo();

			StringField payEventIdOfPevta = getPEVTA().refOutputWrk().refPayEventId();
			StringField payEventIdOfPpect = getPPECT().refPayEventId();
			payEventIdOfPpect.setValue(payEventIdOfPevta);

			// Process the Payment Event Characteristics
			perform_LA400_PROCESS_PEVT_CHAR();
			RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
			// A failure inside the event characteristic processing is escalated to severe severity
			// here, since that routine does not raise an ApplicationError to this method.
			if (programStatus.isStatusError()) {
				messageSeverity.setSeveritySevere();
			}

			// One currency from the work area is applied to the tender and to every payment.
			StringField currencyCdOfWWrk = tempData.refCurrencyCd();
			// Create the tender
			if (programStatus.isStatusOk()) {
				getPTNDA().initialize();

				StringField payorAcctId = inputWrkOfPtnda.refPayorAcctId();
				payorAcctId.setValue(acctIdOfWWrk);

				StringField payEventIdOfPtnda = inputWrkOfPtnda.refPayEventId();
				payEventIdOfPtnda.setValue(payEventIdOfPevta);

				StringField tenderTypeCdOfPtnda = inputWrkOfPtnda.refTenderTypeCd();
				StringField tenderTypeCdOfSMain = sMainOutData.refTenderTypeCd();

				tenderTypeCdOfPtnda.setValue(tenderTypeCdOfSMain);

				NumberField tenderAmtOfPtnda = inputWrkOfPtnda.refTenderAmt();
				NumberField tenderAmtOfSMain = sMainOutData.refTenderAmt();

				tenderAmtOfPtnda.setValue(tenderAmtOfSMain);

				StringField checkNbrOfPtnda = inputWrkOfPtnda.refCheckNbr();
				StringField checkNbrOfSMain = sMainOutData.refCheckNbr();
				checkNbrOfPtnda.setValue(checkNbrOfSMain);

				StringField micrIdOfPtnda = inputWrkOfPtnda.refMicrId();
				StringField micrIdOfSMain = sMainOutData.refMicrId();
				micrIdOfPtnda.setValue(micrIdOfSMain);

				StringField encrMicrIdOfPtnda = inputWrkOfPtnda.refEncrMicrId();
				StringField encrMicrIdOfSMain = sMainOutData.refEncrMicrId();
				encrMicrIdOfPtnda.setValue(encrMicrIdOfSMain);

				StringField hashMicrIdOfPtnda = inputWrkOfPtnda.refHashMicrId();
				StringField hashMicrIdOfSMain = sMainOutData.refHashMicrId();
				hashMicrIdOfPtnda.setValue(hashMicrIdOfSMain);

				StringField name1OfPtnda = inputWrkOfPtnda.refName1();
				StringField name1OfSMain = sMainOutData.refName1();
				name1OfPtnda.setValue(name1OfSMain);

				StringField custIdOfPtnda = inputWrkOfPtnda.refCustId();
				StringField custIdOfSMain = sMainOutData.refCustId();
				custIdOfPtnda.setValue(custIdOfSMain);

				StringField extReferenceIdOfPtnda = inputWrkOfPtnda.refExtReferenceId();
				StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
				extReferenceIdOfPtnda.setValue(extReferenceIdOfSMain);

				StringField tndrCtlIdOfPtnda = inputWrkOfPtnda.refTndrCtlId();
				StringField tndrCtlIdOfSMain = sMainOutData.refTndrCtlId();
				tndrCtlIdOfPtnda.setValue(tndrCtlIdOfSMain);

				FieldCICPTST8 tndrStatusFlg = inputWrkOfPtnda.refTndrStatusFlg();
				tndrStatusFlg.setTndrStatusValid();

				YesNoStringField inTndrCtlBalSw = inputWrkOfPtnda.refInTndrCtlBalSw();
				inTndrCtlBalSw.setSwYes();

				StringField currencyCdOfPtnda = inputWrkOfPtnda.refCurrencyCd();
				currencyCdOfPtnda.setValue(currencyCdOfWWrk);

				try {
					ProgramCIPPTNDA.invoke(getStandardParameters(), getPTNDA());
				} catch (ApplicationError exc1) {
					processError(exc1);
					// Tender creation failure is marked severe right away. The status check below
					// then skips the tender characteristics and all payments.
					messageSeverity.setSeveritySevere();
				}
				// Create the control record for the Payment Tender Characteristic
				if (programStatus.isStatusOk()) {
					getPTNCR().initialize();

					FieldCICZRMA8 rowActionFlgOfPtncr = getPTNCR().refRowActionFlg();
					rowActionFlgOfPtncr.setRowActionAdd();
					FieldCICZXST8 mustExistSwOfPtncr = getPTNCR().refMustExistSw();
					mustExistSwOfPtncr.setMustExistNo();

					StringField payTenderIdOfPtnct = getPTNCT().refPayTenderId();
					StringField payTenderIdOfPtnda = getPTNDA().refOutputWrk().refPayTenderId();
					payTenderIdOfPtnct.setValue(payTenderIdOfPtnda);

					// Process the Payment Tender Characteristic
					perform_LA500_PROCESS_PTNDR_CHAR();
				}
			}

			// Create the payments
			if (programStatus.isStatusOk()) {
				NumberField payLoop = getWWrk().refPayLoop();
				payLoop.initialize();
				RecordCICPPAYT inputWrkOfPpaya = getPPAYA().refInputWrk();
				WWrk.PayColl payColl = getWWrk().refPayColl();
				NumberField payInfoCnt = payColl.refPayInfoCnt();

				payLoop.setValue(1L);
				// The payment entries are 1-based and the loop includes payInfoCnt, so a count of
				// 3 processes entries 1, 2 and 3, and a count of 0 creates no payments. The loop
				// stops at the first entry that leaves the status in error.
				while (!(payLoop.greaterThan(payInfoCnt)) && !programStatus.isStatusError()) {
					// Reset for each entry so that fields set for the previous payment do not
					// carry over into this one.
					getPPAYA().initialize();

					ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();

					StringField acctIdOfPpaya = inputWrkOfPpaya.refAcctId();
					acctIdOfPpaya.setValue(payInfo.get(payLoop).refAcctId());
					NumberField payAmt = inputWrkOfPpaya.refPayAmt();
					payAmt.setValue(payInfo.get(payLoop).refPayAmt());
					StringField matchTypeCd = inputWrkOfPpaya.refMatchTypeCd();
					matchTypeCd.setValue(payInfo.get(payLoop).refMatchTypeCd());
					StringField matchVal = inputWrkOfPpaya.refMatchVal();
					matchVal.setValue(payInfo.get(payLoop).refMatchVal());
					StringField payEventIdOfPpaya = inputWrkOfPpaya.refPayEventId();
					// Every payment in the loop is attached to the single event created above.
					payEventIdOfPpaya.setValue(payEventIdOfPevta);
					FieldCICPSTA8 payStatusFlgOfPpaya = inputWrkOfPpaya.refPayStatusFlg();
					// Payments are created incomplete. They are frozen later only if distribution
					// leaves them freezable.
					payStatusFlgOfPpaya.setPayStatusIncomplete();
					StringField currencyCdOfPpaya = inputWrkOfPpaya.refCurrencyCd();
					currencyCdOfPpaya.setValue(currencyCdOfWWrk);

					try {
						ProgramCIPPPAYA.invoke(getStandardParameters(), getPPAYA());
					} catch (ApplicationError exc2) {
						processError(exc2);
						messageSeverity.setSeveritySevere();
					}

					// Read after the create call. When creation failed, the status checks below
					// stop this id from being used.
					StringField payIdOfPpaya = getPPAYA().refOutputWrk().refPayId();
					// Create Control record for the payment and add the
					// characteristics
					if (programStatus.isStatusOk()) {
						getPPYCR().initialize();
						FieldCICZRMA8 rowActionFlgOfPpycr = getPPYCR().refRowActionFlg();
						rowActionFlgOfPpycr.setRowActionAdd();
						FieldCICZXST8 mustExistSwOfPpycr = getPPYCR().refMustExistSw();
						mustExistSwOfPpycr.setMustExistNo();

						StringField payIdOfPpyct = getPPYCT().refPayId();
						payIdOfPpyct.setValue(payIdOfPpaya);

						// Process the Payment Characteristic
						perform_LA600_PROCESS_PYMT_CHAR();
					}

					// Distribute the payment
					if (programStatus.isStatusOk()) {
						// Initialized before either branch, so an overpayment id left over from
						// the previous payment cannot be picked up by the overpayment step below.
						getPPAYS().initialize();
						StringField usePymntDistrb = getWWrk().refUsePymntDstrb();
						// The manual suspense distribution runs only when the entry's suspense
						// switch is yes and the use-distribution flag is anything other than "Y";
						// every other case goes through the standard distribution.
						if (payInfo.get(payLoop).refSuspenseSw().isSwYes() && !usePymntDistrb.equalTo("Y")) {
							perform_GC800_MANUAL_DIST_SUSPENSE_ACCT();
						} else {
							StringField payIdOfPpays = getPPAYS().refInputWrk().refPayId();
							payIdOfPpays.setValue(payIdOfPpaya);
							try {
								ProgramCIPPPAYS.invoke(getStandardParameters(), getPPAYS());
							} catch (ApplicationError exc3) {
								processError(exc3);
							}
						}
						// The catch above does not set the severity itself. This check covers a
						// failure from either the suspense path or the distribution call.
						if (programStatus.isStatusError()) {
							messageSeverity.setSeveritySevere();
						}
					}

					// Freeze the payment
					StringField payIdOfPpayf = getPPAYF().refInputWrk().refPayId();
					if (programStatus.isStatusOk()) {
						// The status is selected using the pay id in PPAYA's output. This means it
						// always reflects the regular payment just created, never the overpayment,
						// which is frozen below without a status check.
						perform_GC310_GET_PAY_STATUS();
						FieldCICPSTA8 payStatusFlgOfSPaysta = getSPaysta().refSPaystaOutData().refPayStatusFlg();
						if (payStatusFlgOfSPaysta.isPayStatusFreezable()) {
							getPPAYF().initialize();
							payIdOfPpayf.setValue(payIdOfPpaya);

							try {
								ProgramCIPPPAYF.invoke(getStandardParameters(), getPPAYF());
							} catch (ApplicationError exc4) {
								processError(exc4);
								messageSeverity.setSeveritySevere();
							}
						}
					}

					// An overpayment payment returned by the distribution gets the
					// payment characteristics and is frozen as well
					if (programStatus.isStatusOk()) {
						StringField overpaymentPayId = getPPAYS().refOutputWrk().refOverpaymentPayId();
						// A blank overpayment id means the distribution returned no overpayment,
						// so this step is skipped.
						if (!overpaymentPayId.isSpaces()) {
							// Create Control record for the payment and add the
							// characteristics
							getPPYCR().initialize();
							FieldCICZRMA8 rowActionFlgOfPpycr = getPPYCR().refRowActionFlg();
							rowActionFlgOfPpycr.setRowActionAdd();
							FieldCICZXST8 mustExistSwOfPpycr = getPPYCR().refMustExistSw();
							mustExistSwOfPpycr.setMustExistNo();

							StringField payIdOfPpyct = getPPYCT().refPayId();
							payIdOfPpyct.setValue(overpaymentPayId);

							// Process the Payment Characteristic
							perform_LA600_PROCESS_PYMT_CHAR();
							// Freeze the over payment
							getPPAYF().initialize();
							// The field reference was taken before the initialize call above. The
							// id is set after the reset so it is not cleared.
							payIdOfPpayf.setValue(overpaymentPayId);

							try {
								ProgramCIPPPAYF.invoke(getStandardParameters(), getPPAYF());
							} catch (ApplicationError exc5) {
								processError(exc5);
								messageSeverity.setSeveritySevere();
							}
						}
					}

					payLoop.increment();
				}
			}
		}
	}

	protected void perform_GC310_GET_PAY_STATUS() {
		// Extract the payment status
		SPaysta.SPaystaInData sPaystaInData = getSPaysta().refSPaystaInData();
		sPaystaInData.initialize();

		// Depends on PPAYA output, so this must run after a payment has been created.
		StringField payIdOfPpaya = getPPAYA().refOutputWrk().refPayId();
		StringField payIdOfSPaysta = sPaystaInData.refPayId();

		payIdOfSPaysta.setValue(payIdOfPpaya);

		SPaysta.SPaystaOutData sPaystaOutData = getSPaysta().refSPaystaOutData();
		sPaystaOutData.initialize();

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSPaysta = getSPaysta().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSPaysta);

		perform_ZS000_EXEC_SQL();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		// Unlike GC250, a "more" return code counts as an error here. When no row is found, the
		// output keeps its initialized status flag.
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("GC310 SELECT");
			perform_ZZ000_SQL_ERROR();
		}

	}

	/*
	 * Mark a record in the staging table as being complete when the tender has
	 * completed processing
	 */
	protected void perform_GC500_COMPLETE_PAY_TENDER_STG() {
		// Marks as complete the staging row identified by source, transmit, batch and reference
		// ids. It stores the tender id from PTNDA output, so it must run after the tender has been
		// created.
		SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
		UCstg.UCstgInData uCstgInData = getUCstg().refUCstgInData();
		uCstgInData.initialize();

		StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
		StringField extSourceIdOfUCstg = uCstgInData.refExtSourceId();
		extSourceIdOfUCstg.setValue(extSourceIdOfSMain);

		StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
		StringField extTransmitIdOfUCstg = uCstgInData.refExtTransmitIdVc().refValue();
		extTransmitIdOfUCstg.setValue(extTransmitIdOfSMain);

		StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
		StringField extBatchIdOfUCstg = uCstgInData.refExtBatchId();
		extBatchIdOfUCstg.setValue(extBatchIdOfSMain);

		StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
		StringField extReferenceIdOfUCstg = uCstgInData.refExtReferenceId();
		extReferenceIdOfUCstg.setValue(extReferenceIdOfSMain);

		FieldCICPPTS8 payTndStgStFlg = uCstgInData.refPayTndStgStFlg();
		payTndStgStFlg.setPayTndStgStComplete();

		StringField payTenderIdOfPtnda = getPTNDA().refOutputWrk().refPayTenderId();
		StringField payTenderIdOfUCstg = uCstgInData.refPayTenderId();
		payTenderIdOfUCstg.setValue(payTenderIdOfPtnda);

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionUpdate();

		StringField sqlNameOfUCstg = getUCstg().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfUCstg);

		perform_ZS000_EXEC_SQL();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		// Only an ok return is accepted, so an update that finds no matching staging row is
		// treated as an SQL error.
		if (!sqlRtncd.isRtncdOk()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("GC500 - UPDATE");
			perform_ZZ000_SQL_ERROR();
		}

	}

}
