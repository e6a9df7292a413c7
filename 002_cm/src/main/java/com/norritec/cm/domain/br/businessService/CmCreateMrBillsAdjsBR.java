/*
 * Runs one transaction, submit, create, approve or reject (matched case-insensitively on
 * BR_TRAN_ST), against a CmBillRev record and the bills, bill segments, adjustments, meter reads,
 * meters and characteristics linked to its account. change reads the BR header and its five lists
 * from the incoming item and finds the account's electric master service agreement. It then
 * freezes, cancels or unfreezes bill segments, creates or deletes adjustments and meter reads,
 * generates and completes revised or off-cycle bills, and writes the new BR status. Helpers share
 * state through instance fields: brTransCd, brStatus and brType steer them, and updateBill
 * accumulates bsegCancelAmt and nonEnergyAmt, which generateBillWithCalculateReviseAmt later folds
 * into the revised bill amount. Output is gathered in tempRoot, which read hands back.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentTypeCharacteristic;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshots;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.billing.businessComp.CmBillDeletion_Impl;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevAdjusment;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevAdjusment_DTO;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_DTO;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_DTO;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * STRUCTURE, addError, createQuery, createPreparedStatement and the null and blank checks are not
 * declared in this class, so they come from CmCreateMrBillsAdjsBR_Gen or its own ancestors.
 */
public class CmCreateMrBillsAdjsBR extends CmCreateMrBillsAdjsBR_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmCreateMrBillsAdjsBR.class);

	/**
	 * Reassigned on every read call. It holds nothing between calls that anything else uses.
	 */
	DataElement root = null;
	/**
	 * Held per instance, so read returns what the latest change on this instance built.
	 */
	DataElement tempRoot = null;

	/**
	 * brId through approvedBy, except adjAmt, are overwritten from the incoming item at the top of
	 * each change call (approvedBy comes from the active user instead). Helpers read brStatus,
	 * brType and brTransCd from these fields rather than from parameters, so they are only valid
	 * while change is running.
	 */
	private CmBillRev_Id brId = null;
	private Account_Id acctId = null;
	private BrStatusLookup brStatus = null;
	private BrTypeFlagLookup brType = null;
	private String brTransCd = null;
	private Money adjAmt = null;
	private String rejectReason = null;
	private String noticeNo = null;
	private String approvedBy = null;

	/**
	 * Name of the root element of every request that createMeterRead sends to
	 * BusinessObjectDispatcher.execute with the ADD action.
	 */
	private static final String MR_BO = "CI_AddMeterRead";

	/* Meter read Entity */
	private Session initialSession = SessionHolder.getSession();
	/**
	 * Evaluated once, when the instance is built. It uses the process date time if one is set and
	 * the system date time otherwise. Its date stamps BR creation and completion, adjustment
	 * generate and freeze, segment cancellation and bill completion.
	 */
	private DateTime processDttm = isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime();
	/**
	 * Set from READ_DT joined with tm, in both create and approve. It is the date passed as cutoff
	 * and accounting date when the revised bill is generated.
	 */
	private DateTime readDateTime;
	private Date readDate;
	private String readerRemCd;
	private ReadTypeLookup readType;
	/**
	 * Sent as readSource on every meter read that createMeterRead adds.
	 */
	private static final String meterSource = "BLRV";
	private Bool useOnBill;
	private String meterReadRemark;

	/**
	 * Overwritten for each list row visited in createMeterRead. It is only meaningful inside that
	 * loop.
	 */
	private String mtrConfId;
	private Register_Id registerId;
	private String readSequence;
	private String badgeNbr;
	private String registerReading;
	/**
	 * Holds the revised bill generated in the create block.
	 */
	private Bill newBillEnt;
	/**
	 * Id of the most recent meter read added by createMeterRead. setUseOnBillSwitch leaves this
	 * read's switch untouched when it is not null. Because the field lives on the instance, it
	 * keeps its value into later calls.
	 */
	private String mrId = null;
	/**
	 * Reset to zero at the start of each change call. generateBillWithCalculateReviseAmt then adds
	 * the new bill's calculated amount, unbilled FT amounts and the previous bill's balance to it.
	 */
	private Money billCurrentAmt = Money.ZERO;
	/**
	 * Both switches are read from BREV_EX1 and BREV_EX2 in change. Only tdcoSwitch drives any
	 * work, in the create block.
	 */
	private Bool tdcoSwitch = Bool.FALSE;
	private Bool seasonalSwitch = Bool.FALSE;
	private ServicePoint_Id spId;
	/**
	 * Receives the value a characteristic held before updateSPCharVal or updateSACharVal overwrote
	 * it.
	 */
	private String previousCharTdcoSeasonal = null;
	private String saCharTempValue;
	private ServiceType_Id serviceTypeId;
	/**
	 * Service type code that getEligibleSA compares against and that getMasterSaWithNoStatusFilter
	 * binds as the service type.
	 */
	private static final  String  SERVICE_TYPE_CD = "E";

	/**
	 * Maps register id to meter read id. createMeterRead first stores null for each register in a
	 * configuration, then swaps each null for the id returned by the add. Registers of earlier
	 * configurations keep the ids they were already given.
	 */
	Map<String, String> mrIds = new HashMap();
	/**
	 * Maps register id to the reading as text. createMeterRead copies each entry, as a BigDecimal,
	 * into the BR meter read row with the same register id.
	 */
	Map<String, String> regReadingMap = new HashMap();
	/**
	 * The four lists are copied from the incoming item in change. Each one is null when the item
	 * has no such list, so every block checks before using them.
	 */
	ItemList<DataElement> mrList = null;
	ItemList<DataElement> billList = null;
	ItemList<DataElement> mtrList = null;
	ItemList<DataElement> unitsList = null;

	/**
	 * Time of day, 02:00:00, joined to READ_DT. A read date therefore becomes that date at
	 * 02:00:00 in both the meter read requests and the bill cutoff.
	 */
	Time tm = new Time(2, 0, 0);

	/**
	 * Reset in change. updateBill adds FT current amounts to it in its "create" pass, and the
	 * revised amount subtracts the total.
	 */
	Money bsegCancelAmt = Money.ZERO;
	/**
	 * Filled by updateBill's "create" pass with the SA balance snapshot amounts of ACD-E and
	 * MT-S-E agreements. The revised amount adds it back.
	 */
	Money nonEnergyAmt = Money.ZERO;
	/**
	 * Holds adjustment type plus amount keys that createAdjustments has already handled. A
	 * repeated key is skipped.
	 */
	Set setData = new HashSet();

	/**
	 * Returns the tempRoot that the latest change call on this instance built. Before any change
	 * call it returns null.
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		root = new DataElement();
		System.out.println();
		root = tempRoot;

		return root;
	}

	/**
	 * Runs the block whose code equals brTransCd, ignoring case. The four checks are separate ifs,
	 * but their literals differ, so at most one block runs per call. All work falls inside
	 * initialSession: it is saved at the end, or rolled back when an ApplicationError escapes. Any
	 * other exception is only logged and printed.
	 */
	protected void change(DataElement item) throws ApplicationError {
		ItemList<DataElement> adjustmentList = null;
		// Started before any entity or SQL change, so that saveChanges or rollback at the end
		// covers everything the blocks do.
		initialSession.startChanges();
		// The same instance can serve more than one call, so the cancelled segment amount and bill
		// amount are cleared before any helper adds to them.
		bsegCancelAmt = Money.ZERO;
		billCurrentAmt = Money.ZERO;
		ServiceAgreement_Id saId = null;
		brType = item.get(STRUCTURE.BR_TYPE_FLG);
		brTransCd=item.get(STRUCTURE.BR_TRAN_ST);
		brStatus = item.get(STRUCTURE.BR_STATUS_FLG);
		brId = new CmBillRev_Id(item.get(STRUCTURE.BR_ID));
		rejectReason=item.get(STRUCTURE.REJECT_REASON);
		noticeNo=item.get(STRUCTURE.NOTICE_NO);
		CmBillRev brEntity =brId.getEntity();
		acctId = new Account_Id(item.get(STRUCTURE.ACCT_ID));
		logger.info(new StringBuilder("^^^^^^^^ acctId ^^^^^^^ ").append(acctId).toString());
		
		 // Returns null when the account has no active, pending stop or stopped electric master
		 // agreement. Every block that calls saId.getEntity() relies on one being found.
		 saId = getEligibleSA(acctId);
		logger.info(new StringBuilder("^^^^^^^^ after calling getEligibleSA() ^^^^^^^ ").append(acctId).toString());
		adjustmentList = item.getList(STRUCTURE.list_CM_BREV_ADJ.name);
		mrList = item.getList(STRUCTURE.list_CM_BREV_MR.name);
		billList = item.getList(STRUCTURE.list_CM_BREV_BILLS.name);
		mtrList = item.getList(STRUCTURE.list_CM_BREV_MTR.name);
		unitsList = item.getList(STRUCTURE.list_CM_BREV_UNITS.name);
		tdcoSwitch = item.get(STRUCTURE.BREV_EX1);
		seasonalSwitch = item.get(STRUCTURE.BREV_EX2);
		Bill_Id blIdtobeDeleted = null;
		// The active user id, trimmed, is recorded as approvedBy on approve and reject.
		approvedBy = getActiveContextUser().getId().getIdValue().trim();
		OffCycleBillGenerator_Id offCycleBillId = null;
		Bill newBill = null;

		// A fresh output element per call, so read never mixes results from two transactions.
		tempRoot = new DataElement();
		try {
			/**SUBMIT Block starts*/
			if (brTransCd.equalsIgnoreCase("submit")) {
				logger.info("Entered in to  Submit block ");
				// Submit for types three and four with bills listed: switches the listed reads
				// back to use-on-bill "Y", sets the bills' segments to FROZEN in the "clear" pass
				// (which adds nothing to the cancellation totals) and, for SOP-AG1 or SOP-AG2
				// master agreement types, sets the matching cm_amc rows as well.
				if (notNull(billList) && (brType.isBrThree() || brType.isBrFour())) {
					String useOnsw = "Y";
					setUseOnBillSwitch(billList, useOnsw);
					updateBill(billList, saId, BillSegmentStatusLookup.constants.FROZEN, "clear");
					// The master agreement's SA type code is compared after trimming and ignoring
					// case.
					if (saId.getEntity().getServiceAgreementType().getId().getSaType()
							.trim().equalsIgnoreCase("SOP-AG1") || saId.getEntity().getServiceAgreementType().getId().getSaType()
							.trim().equalsIgnoreCase("SOP-AG2")){
						updateBillCmAmc(billList, BillSegmentStatusLookup.constants.FROZEN);
					}

					tempRoot.put(STRUCTURE.REVISED_BILL_AMT, brEntity.getRevisedBillAmount());
				}

				// Every BR type moves to SUBMIT, with or without bills.
				CmBillRev_DTO brDto = brEntity.getDTO();
				brDto.setBrStatus(BrStatusLookup.constants.SUBMIT);
				brEntity.setDTO(brDto);

				tempRoot.put(STRUCTURE.BR_STATUS_FLG, BrStatusLookup.constants.SUBMIT);
				logger.info("Exited successfully from Submit block ");
			}
			/**SUBMIT Block end*/
			/**CREATE Block Starts*/
			if (brTransCd.equalsIgnoreCase("create")) {
				logger.info("Entered into Create block ");
				/* create adjustments if any */
				if (notNull(adjustmentList)) {
					// createAdjustments deletes the BR's earlier adjustments when a row already
					// carries an id, so a repeated create replaces them rather than adding more.
					createAdjustments(adjustmentList, saId, brEntity ,acctId);
				}

				if (notNull(mtrList)) {
					Iterator itr = mtrList.iterator();
					while (itr.hasNext()) {
						DataElement mtrElement = (DataElement) itr.next();
						// Because of the ||, any non-null status passes. setMtrStatus only acts on
						// "F" or "A", ignoring case, and saves other values without changing the
						// meter status.
						if (notNull(mtrElement.get(STRUCTURE.list_CM_BREV_MTR.NEW_MTR_STATUS))
								|| notBlank(mtrElement.get(STRUCTURE.list_CM_BREV_MTR.NEW_MTR_STATUS))) {
							setMtrStatus(new Meter_Id(mtrElement.get(STRUCTURE.list_CM_BREV_MTR.MTR_ID)),
									(String) mtrElement.get(STRUCTURE.list_CM_BREV_MTR.NEW_MTR_STATUS));
						}
					}
				}
				;

				/* Create Meter Read */
				if (notNull(mrList)) {

					// readDate and readerRemCd must be stored in fields before createMeterRead
					// runs, because that method copies them into every BR meter read row.
					readDate = item.get(STRUCTURE.READ_DT);
					readerRemCd = item.get(STRUCTURE.READER_REM_CD);
					// Id of the revised bill from an earlier create. createMeterRead deletes that
					// bill for types three and four when it replaces the old reads.
					String olBillId= item.get(STRUCTURE.NEW_BILL_ID);
					readDateTime = new DateTime(readDate, tm);
					createMeterRead(mrList, brEntity, readDateTime, readerRemCd, brType, billList ,olBillId,saId);
					// After the reads are added, each row is stamped with the id mrIds holds for
					// its register, the read date, the remark and VERIFIED. The list then goes
					// into the output.
					Iterator meterConfgIter = mrList.iterator();
					while (meterConfgIter.hasNext()) {
						DataElement listBody = (DataElement) meterConfgIter.next();
						String regId = listBody.get(STRUCTURE.list_CM_BREV_MR.REG_ID);
						String mrId = mrIds.get(regId);
						listBody.put(STRUCTURE.list_CM_BREV_MR.MR_ID, mrId);
						listBody.put(STRUCTURE.list_CM_BREV_MR.READ_DT, readDate);
						listBody.put(STRUCTURE.list_CM_BREV_MR.READER_REM_CD, readerRemCd);
						listBody.put(STRUCTURE.list_CM_BREV_MR.READ_TYPE_FLG, ReadTypeLookup.constants.VERIFIED);
					}
					tempRoot.addList(mrList);

				}
				// Walks the BR's unit rows and the incoming unit rows in step, by position. The
				// loop only tests the entity iterator, so unitsList needs at least as many rows as
				// the BR has units, or next throws NoSuchElementException.
				if (notNull(unitsList)) {
					Map<String, ArrayList<BigDecimal>> countUnits = new HashMap();
					Iterator<CmBillRevUnits> cmBrunits = brEntity.getUnts().iterator();
					Iterator unitListIter = unitsList.iterator();
					while (cmBrunits.hasNext()) {
						DataElement untList = (DataElement) unitListIter.next();
						ArrayList<BigDecimal> countDRCrUnits = new ArrayList();
						countDRCrUnits.add(untList.get(STRUCTURE.list_CM_BREV_UNITS.CR_UNITS));
						countDRCrUnits.add(untList.get(STRUCTURE.list_CM_BREV_UNITS.DEBIT_UNITS));
						// countUnits grows as the walk proceeds. Each BR unit row is then compared
						// against every register seen so far, and only the entry with its register
						// id writes the credit and debit units.
						countUnits.put(untList.get(STRUCTURE.list_CM_BREV_UNITS.REG_ID), countDRCrUnits);

						CmBillRevUnits cmUnits = cmBrunits.next();

						CmBillRevUnits cmEnt = cmUnits.getId().getEntity();
						CmBillRevUnits_DTO cmBrunitsDto = cmEnt.getDTO();

						for (Map.Entry<String, ArrayList<BigDecimal>> entrymap : countUnits.entrySet()) {

							// compareTo returning 0 means the register id strings are equal.
							// Example: entity register R2 against map entries {R1, R2} updates
							// only from R2's pair, taking index 0 as credit and index 1 as debit.
							if (cmEnt.fetchIdRegisterId().compareTo(entrymap.getKey()) == 0) {
								cmBrunitsDto.setCrUnits(entrymap.getValue().get(0));
								cmBrunitsDto.setDebitUnits(entrymap.getValue().get(1));
								cmEnt.setDTO(cmBrunitsDto);
							}

						}

					}
				}

				/*
				 * Storing TDCO characteristic value ON and OFF in service point characteristics
				 * */

				if (tdcoSwitch.isTrue()) {
					// When BREV_EX1 is true, the service point's effective UITDCO characteristic
					// is set to "N". The value it held before is written onto the master agreement
					// under the same characteristic type, creating that characteristic if the
					// agreement has none.
					CharacteristicType tdcoCharType = new CharacteristicType_Id(("UITDCO")).getEntity();
					if (notNull(tdcoCharType)) {
						previousCharTdcoSeasonal = updateSPCharVal(tdcoCharType, "N", spId);
										
						transferSPCharToSaChar(tdcoCharType.getId(), previousCharTdcoSeasonal, saId);

					}

				}

				/*
				 * Added for Seasonal disturbance null bill
				 * */
				if (brEntity.getDTO().getSeasonalDisturbFlg().isTrue()) {

					if(brType.isBrThree() || brType.isBrFour() || brType.isBrTwo()){
						// For BR types two, three and four with the seasonal disturbance flag set,
						// the master agreement's CRTDCO characteristic becomes "N". BREV_EX2 is
						// reported true for any type with that flag.
						CharacteristicType seasonalTdcoCharType = new CharacteristicType_Id(("CRTDCO")).getEntity();
						if (notNull(seasonalTdcoCharType)) {
							previousCharTdcoSeasonal = updateSACharVal(seasonalTdcoCharType, "N", saId);
						}

					}


					tempRoot.put(STRUCTURE.BREV_EX2,Bool.TRUE);
				}    

				/** REVISED Bill generation block starts*/
				if (notNull(billList) && (brType.isBrThree() || brType.isBrFour())) {
					startChanges();
					String useOnsw = "N";

					// "N" turns off use-on-bill for the older reads, so they are not picked up by
					// the regenerated bill.
					setUseOnBillSwitch(billList, useOnsw);
					updateBill(billList, saId, BillSegmentStatusLookup.constants.CANCELED, "create");
					if (saId.getEntity().getServiceAgreementType().getId().getSaType()
							.trim().equalsIgnoreCase("SOP-AG1") || saId.getEntity().getServiceAgreementType().getId().getSaType()
							.trim().equalsIgnoreCase("SOP-AG2")){
						updateBillCmAmc(billList, BillSegmentStatusLookup.constants.CANCELED);
					}

					newBillEnt = generateBillWithCalculateReviseAmt(this.acctId, readDateTime, brEntity);
					 // Pairs with the startChanges above and saves the cancelled segments and new
					 // bill before the BR status update.
					 saveChanges();
				}
				/** REVISED Bill generation block ends*/

				/* Updating BR status */
				CmBillRev_DTO brDto = brEntity.getDTO();
				// Only the date part of the processing time is stored as the creation date.
				brDto.setCreateDateTime(processDttm.getDate());
				brDto.setBrStatus(BrStatusLookup.constants.SENT);

				tempRoot.put(STRUCTURE.BR_STATUS_FLG, BrStatusLookup.constants.SENT);

				brEntity.setDTO(brDto);
				logger.info("Exited successfully from Create block ");
			}
			/**CREATE Block ends*/
			//* APPROVE Block starts*//*
			if (brTransCd.equalsIgnoreCase("approve")) {

				/*Revised bill for three and four*/
				if(notNull(billList) && (brType.isBrThree() || brType.isBrFour())){
					// Approve for types three and four. Segments of the listed bills are
					// cancelled, the revised bill made at create is deleted, and a new one is
					// generated and completed. brTransCd is "approve" here, so generation does not
					// recompute the revised amount, and the output reports the amount stored at
					// create.
					String useOnsw = "N";
					setUseOnBillSwitch(billList, useOnsw);
					updateBillforBsegCancel(billList, saId, BillSegmentStatusLookup.constants.FROZEN, brTransCd);
					// The old revised bill id is read from the BR before generation, because
					// generateBillWithCalculateReviseAmt overwrites newBillId with the new bill.
					Bill_Id newBillId = new Bill_Id(brId.getEntity().getNewBillId().trim());
					readDate = item.get(STRUCTURE.READ_DT);
					readDateTime = new DateTime(readDate, tm);
					new CmBillDeletion_Impl().deletePendingBillSegmentAndBills(newBillId);
					/* Generate new Bill */
					newBill = generateBillWithCalculateReviseAmt(acctId, readDateTime, brEntity);

					/* Complete the bill */
					completeBill(newBill.getId());

					/* Updating update BR update amounts */

					tempRoot.put(STRUCTURE.REVISED_BILL_AMT, brEntity.getRevisedBillAmount());

				}

				/*
				 * Update bill segments Freeze adjustment or generate adjustment,
				 * while approve if it satisfies the conditions.
				 */

				if (notNull(adjustmentList) && (brType.isBrOne() || brType.isBrTwo() || brType.isBrFive())) {

					// Approve for types one, two and five. Every adjustment id recorded on the BR
					// is generated at the processing date, and it is also frozen when its
					// adjustment type's freeze option is freeze-at-will.
					List<Adjustment_Id> adjList = new ArrayList<>();
					Set<CmBillRevAdjusment> cmBrAdj = brEntity.getAdjusments().asSet();

					for (CmBillRevAdjusment cmAdj : cmBrAdj) {
						if (!isBlankOrNull(cmAdj.getAdjustmentId())) {
							Adjustment_Id adjId = new Adjustment_Id(cmAdj.getAdjustmentId());
							adjList.add(adjId);
							if ((new Adjustment_Id(cmAdj.getAdjustmentId()).getEntity().getAdjustmentType()
									.getAdjustmentFreezeOption()).isFreezeAtWill()) {

								new Adjustment_Id(cmAdj.getAdjustmentId()).getEntity().generate(processDttm.getDate(),
										processDttm.getDate());
								new Adjustment_Id(cmAdj.getAdjustmentId()).getEntity().freeze(processDttm.getDate());
							} else {
								new Adjustment_Id(cmAdj.getAdjustmentId()).getEntity().generate(processDttm.getDate(),
										processDttm.getDate());
							}

						}
					}
					// For each generated adjustment, rows in ci_adj are deleted when they match
					// its SA, current amount, creation date and type and have ADJ_STATUS_FLG '10'.
					for(Adjustment_Id adjId : adjList){
						String saIdadj=adjId.getEntity().getServiceAgreement().getId().getIdValue().trim();
						BigDecimal	adjAmount=adjId.getEntity().getCurrentAmount().getAmount();
						String adjTypeCd=adjId.getEntity().getAdjustmentType().getId().getIdValue().trim();
						Date adjDt =adjId.getEntity().getCreDt();
						PreparedStatement prep1= createPreparedStatement("delete from ci_adj where SA_ID=:saId and ADJ_AMT=:adAmt "
								+ " and  CRE_DT=:date "
								+ " and ADJ_TYPE_CD=:adjTypeCd and ADJ_STATUS_FLG='10' "
								);
						prep1.bindString("adjTypeCd", adjTypeCd, "ADJ_TYPE_CD");
						prep1.bindString("saId", saIdadj, "SA_ID");
						prep1.bindBigDecimal("adAmt",adjAmount);
						prep1.bindDate("date", adjDt);
						prep1.execute();
					}

					// Only decides the closed-master case below.
					boolean PDSAstatusexists =checkIfPDSAExists(acctId.getIdValue());
					ServiceAgreement_Id masterSaId=getMasterSaWithNoStatusFilter(acctId.getEntity());

					/* Generate an off cycle bill if the master SA is pending stop, stopped or reactivated, closed with a P-type SA on the account, or closed for BR5 */
					if(notNull(masterSaId)){
						// An off-cycle bill is made when the latest electric master agreement is
						// pending stop, stopped or reactivated. A closed master also qualifies
						// when the account has a P-prefixed SA type, or, for any account, when the
						// BR is type five. Example: closed master, no P-type SA and type one gives
						// no bill.
						if(isMasterServiceAgreement(masterSaId)
								&&((masterSaId.getEntity().getStatus().isPendingStop())
										||(masterSaId.getEntity().getStatus().isStopped())
										||(masterSaId.getEntity().getStatus().isReactivated())
										||((masterSaId.getEntity().getStatus().isClosed()) && PDSAstatusexists)
										||(brType.isBrFive() && (masterSaId.getEntity().getStatus().isClosed()))                    					
										)
								){

							// Returns the generator id taken from the add response, or null when
							// the response has none.
							String offCycBgenId=generateOffCycleBill(acctId,cmBrAdj);
							logger.info(new StringBuilder("%%%%%%%%%% offCycBgenId %%%%%%%%%%%chnages done: ").append(offCycBgenId).toString());
							if(notNull(offCycBgenId)){
								/* Complete the offCycle bill */
								completeOffCycleBill(acctId,offCycBgenId);
								/*
								 * BR5 char update,for this Offcycle bill
								 * */
								if(brType.isBrFive()){
									/*
									 * Query to find bill id
									 * */
									offCycleBillId  =new OffCycleBillGenerator_Id(offCycBgenId);
									// For type five, the completed bill made by that generator is
									// looked up so that it can be tagged.
									Query<Bill> query=createQuery(" from Bill bill where bill.offCycleBillGeneratorId =:ocbgenid and bill.billStatus=:complete");
									query.bindId("ocbgenid",offCycleBillId);
									query.bindLookup("complete", BillStatusLookup.constants.COMPLETE);
									Bill_Id offCycBillId=query.firstRow().getId();
									if(notNull(offCycBillId)){
										// Adds PECHAR with "BR5 En Bill" and EN_BROFF with today's
										// date to that bill.
										setBillCharValue(offCycBillId, "BR5 En Bill");
									}

								}

							}else{
								// Raised when the generator add returned no id.
								addError(MessageRepository.offCycBillIsNotGenerated());
							}

						}

					}

				}

				// Types three and four are approved only when the bill generated above is
				// complete. Otherwise the BR entity is left unchanged, although the output still
				// carries APPROVED from below.
				if ((brType.isBrThree()) || (brType.isBrFour())) {
					CmBillRev_DTO brDto = brEntity.getDTO();
					Bill_Id newBillId=newBill.getId();
					logger.info(new StringBuilder("checking Status of New Bill Id before approving : ").append(newBillId.getEntity().getBillStatus().isComplete()).toString());
					if(newBillId.getEntity().getBillStatus().isComplete()){
						brDto.setBrStatus(BrStatusLookup.constants.APPROVED);
						brDto.setCompletionDttm(processDttm.getDate());
						brDto.setNoticeNo(noticeNo);
						;
						brDto.setApprovedBy(approvedBy);
						brEntity.setDTO(brDto);
						tempRoot.put(STRUCTURE.COMPLETION_DTTM, processDttm.getDate());
						Date newDueDate=newBillId.getEntity().getDueDate();
						// The BR's bill with the latest END_DT is taken as the old bill. If the
						// new bill's due date D2 falls before the old due date D1, the new bill
						// gets due date D1 and a late payment charge date of D1 plus one day.
						PreparedStatement prep = createPreparedStatement("select BILL_ID from CM_BREV_BILLS where BR_ID=:brId order by END_DT desc");
						prep.bindId("brId", brId);
						String billIdString=prep.firstRow().getString("BILL_ID");
						Bill_Id billId=new Bill_Id(billIdString);
						Date oldDueDate=billId.getEntity().getDueDate();
						if(newDueDate.isBefore(oldDueDate)){
							Bill_DTO billDto=newBillId.getEntity().getDTO();

							billDto.setLatePaymentChargeDate(oldDueDate.addDays(1));

							billDto.setDueDate(oldDueDate);
							newBillId.getEntity().setDTO(billDto);
						}
					}else{
					}
				} else {
					// The other types are approved without any bill check.
					CmBillRev_DTO brDto = brEntity.getDTO();
					brDto.setBrStatus(BrStatusLookup.constants.APPROVED);
					brDto.setCompletionDttm(processDttm.getDate());
					brDto.setNoticeNo(noticeNo);
					brDto.setApprovedBy(approvedBy);
					brEntity.setDTO(brDto);
					tempRoot.put(STRUCTURE.COMPLETION_DTTM, processDttm.getDate());	

				}
				tempRoot.put(STRUCTURE.APPROVED_BY, getActiveContextUser().getId().getIdValue().trim());
				tempRoot.put(STRUCTURE.BR_STATUS_FLG, BrStatusLookup.constants.APPROVED);
				// Completes the linked case once the BR status is approved or rejected.
				changeCaseStatusCdForthisBrId(brId);
			}
			//* Approve Block Ends*//*

			//* REJECT Block start*//*
			if (brTransCd.equalsIgnoreCase("reject")) {
				// An empty reason is reported through addError before any rollback work begins.
				if (isNullOrBlank(rejectReason) || isNullOrEmpty(rejectReason) || isNull(rejectReason)) {
					addError(MessageRepository.rejectReasonRequired());
				}

				/*
				 * Added for Seasonal disturbance null bill
				 * */
				if (brEntity.getDTO().getSeasonalDisturbFlg().isTrue() && ( brType.isBrThree() || brType.isBrFour() || brType.isBrTwo())) {
					// Reject undoes the create step by setting CRTDCO to "D" for types two, three
					// and four when the seasonal disturbance flag is set.
					CharacteristicType seasonalTdcoCharType = new CharacteristicType_Id(("CRTDCO")).getEntity();
					if (notNull(seasonalTdcoCharType)) {
						previousCharTdcoSeasonal = updateSACharVal(seasonalTdcoCharType, "D", saId);

					}

				}
				/* Bill Segment Unfrozen */
				if (notNull(billList) && (brType.isBrThree() || brType.isBrFour())) {
					// Reject for types three and four mirrors submit: use-on-bill back to "Y",
					// segments reset in the "clear" pass. The revised bill named in NEW_BILL_ID,
					// together with its top-level segments and latest end read, is then deleted.
					String useOnsw = "Y";
					setUseOnBillSwitch(billList, useOnsw);
					updateBill(billList, saId, BillSegmentStatusLookup.constants.FROZEN, "clear");

					/* for deleting null bill while rejecting */

					blIdtobeDeleted = new Bill_Id(item.get(STRUCTURE.NEW_BILL_ID));
					if (notNull(blIdtobeDeleted)) {
						deletePendingBillSegmentAndBill(blIdtobeDeleted, saId);
					}

				}

				if (notNull(adjustmentList)) {
					// Deletes every adjustment recorded on the BR's adjustment rows.
					rollBackAdjCreation(brEntity);
				}

				if (notNull(mrList)) {
					// Deletes every meter read recorded on the BR's meter read rows.
					rollBackMRCreation(brEntity);
				}

				if (notNull(mtrList)) {
					// Meters whose status was changed at create are set back from the status
					// stored on the BR row, passed as its lookup field value. setMtrStatus acts
					// only when that value is "F" or "A".
					Set<CmBillRevMtr> cmBrMtr = brEntity.getMtrs().asSet();
					for (CmBillRevMtr cmMtr : cmBrMtr) {

						if (notNull(cmMtr.getNewMtrStatus()) || notBlank(cmMtr.getNewMtrStatus())) {

							setMtrStatus(new Meter_Id(cmMtr.fetchIdMeter()),
									(cmMtr.getMeterStatus().getLookupValue().fetchIdFieldValue().trim()));
						}
					}
				}
				;

				if (tdcoSwitch.isTrue()) {
				}

				if (seasonalSwitch.isTrue()) {

				}

				/* updating BR update amounts */
				tempRoot.put(STRUCTURE.REVISED_BILL_AMT, brEntity.getRevisedBillAmount());

				/* Updating BR's */
				CmBillRev_DTO brDto = brEntity.getDTO();
				// The reject reason, completion date and rejecting user are stored on the BR and
				// echoed in the output.
				brDto.setBrStatus(BrStatusLookup.constants.REJECTED);
				brDto.setCompletionDttm(processDttm.getDate());
				brDto.setRejectReason(rejectReason);
				brDto.setApprovedBy(approvedBy);
				brEntity.setDTO(brDto);
				tempRoot.put(STRUCTURE.BR_STATUS_FLG, BrStatusLookup.constants.REJECTED);
				tempRoot.put(STRUCTURE.COMPLETION_DTTM, processDttm.getDate());
				tempRoot.put(STRUCTURE.REJECT_REASON, rejectReason);
				tempRoot.put(STRUCTURE.APPROVED_BY, getActiveContextUser().getId().getIdValue().trim());
				changeCaseStatusCdForthisBrId(brId);
			}
			// Reached only when no exception escaped a block. It commits everything since
			// startChanges.
			initialSession.saveChanges();
		}

		// *REJECT Block end*//*
		catch (ApplicationError e) {
			// Undoes every change since startChanges and reports the error message through
			// addError.
			initialSession.rollback();
			System.out.println(e);
			e.printStackTrace();
			ServerMessage sm = e.getServerMessage();
			addError(sm);
		} catch (Exception e) {
			// Exceptions other than ApplicationError are only logged and printed. Neither
			// saveChanges nor rollback runs for them.
			logger.info(new StringBuilder("Error while Bill retrival information: ").append(e).toString());
			e.printStackTrace();
		}
	}


	/**
	 * Counts every service agreement on the account whose SA type code starts with "P". It returns
	 * true for a count above zero and false when the count is zero or no row comes back.
	 */
	private boolean checkIfPDSAExists(String acct) {
		logger.info("*** Inside- checkIfPDSAExists() ***");

		boolean PDSAexists=false;

		PreparedStatement getPDSAStatusCnt = null;
		getPDSAStatusCnt = createPreparedStatement(
				"select count(*) as PDSASTATUSCNT from ci_sa_type satype,ci_Sa sa  where  sa.acct_id= :acctId"
						+ "  and    satype.sa_type_cd=sa.sa_type_cd " + "and sa.sa_type_cd like 'P%' ");
		getPDSAStatusCnt.bindString("acctId", acct, "ACCT_ID");

		SQLResultRow getPDSAStatusCntResult = getPDSAStatusCnt.firstRow();

		if (getPDSAStatusCntResult != null) {
			logger.info("inside getBrStatusCntResult");
			// The count arrives as a BigDecimal and is compared through intValue.
			BigDecimal cnt = getPDSAStatusCntResult.getBigDecimal("PDSASTATUSCNT");
			if (cnt.intValue() > 0) {
				PDSAexists=true;

			}else {
				PDSAexists=false;

			}
		}

		getPDSAStatusCnt.close();
		logger.info("*** Method end- checkIfPendingBrExists() ");


		return PDSAexists;
	}

	/**
	 * Change Status Of Case for this BR in BR approve/reject 
	 * @param brId
	 */
	private void changeCaseStatusCdForthisBrId(CmBillRev_Id brId) {
		logger.info("----- getcaseIdFrombrId--------");

		String caseId = null;			

		PreparedStatement getcaseIdFrombrId = null;				

		StringBuilder builder = new StringBuilder();		

		// The case is found through its CMBRID characteristic, whose search value is the BR id,
		// limited to the BR's account.
		builder.append(" select c.case_id CASE_ID from ci_case c, ci_case_char ch where ch.srch_char_val =:brId");
		builder.append(" and  ch.char_type_cd ='CMBRID' ");	
		builder.append(" and ch.case_id=c.case_id ");
		builder.append(" and c.acct_id=:acctId");

		getcaseIdFrombrId = createPreparedStatement(builder.toString());				

		getcaseIdFrombrId.bindId("brId", brId);		
		getcaseIdFrombrId.bindId("acctId", new Account_Id(brId.getEntity().getAccountId()));
		getcaseIdFrombrId.close();		

		// Fetching the case based on BR id and Account Id
		SQLResultRow getcaseIdFrombrIdResult = getcaseIdFrombrId.firstRow();

		// caseId stays null when no case matches, and then nothing further happens.
		if (getcaseIdFrombrIdResult != null) {
			caseId = getcaseIdFrombrIdResult.getString("CASE_ID").trim();
		}

		if (caseId != null) {
			String brStatus = null;
			PreparedStatement getbrstatus = null;												
			// The status is read back from cm_brev rather than from the entity.
			getbrstatus = createPreparedStatement("select br_status_flg from cm_brev where br_id = :brId ");												
			getbrstatus.bindId("brId", brId);						
			getbrstatus.close();													
			// Fetching the br status from Cm_brev table
			SQLResultRow getbrstatusResult = getbrstatus.firstRow();

			if (getbrstatusResult != null) {
				brStatus = getbrstatusResult.getString("BR_STATUS_FLG").trim();						
				// Only status codes "50" and "40" complete the case. The non-short-circuit |
				// evaluates both comparisons but gives the same result as ||.
				if (brStatus.equals("50") | brStatus.equals("40")) {							
					Document boInstance = DocumentHelper.createDocument();
					Element boSchema = boInstance.addElement("CM-CaseBO");
					boSchema.addElement("toDoCaseId").addText(caseId);
					boSchema.addElement("status").addText("COMPLETE");
					try {				
						// A failed case update is printed and swallowed, so the BR transaction
						// still goes on to save.
						BusinessObjectDispatcher.update(boInstance);
					} catch (ApplicationError e) {
						e.printStackTrace();
					}
				}

			}
		}


	}

	/** 
	 * Get last active/pending stop/stopped sa for the given account
	 * which is used for create adjustment,Meter Read
	 */

	public ServiceAgreement_Id getEligibleSA (Account_Id acctId)  {
		logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

		Query<QueryResultRow> qry = null;
		qry = createQuery(qryBuff.toString());

		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");

		// Newest start date first. The loop returns the most recently started active, pending stop
		// or stopped agreement of service type "E" that is also a master. Example: if the newest
		// "E" agreement lacks MASTERSA "Y", the next newest one that has it is returned.
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;

		// With no matching agreements, or none that qualifies, the result is null.
		if (saList.size() > 0) {
			for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				if((SERVICE_TYPE_CD.equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim()))&& (isMasterServiceAgreement(saId)) ){
					eligibleSaId = saId;
					break;
				}
			}
		}

		return eligibleSaId;
	}
	/**
	 * check is account Masteraccount through with sa type Char
	 * @param saId
	 * @return
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId){
		// True as soon as the SA type has a MASTERSA characteristic whose value is "Y" after
		// trimming. Otherwise false, including when the type has no characteristics.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while(saTypeCharIterator.hasNext()){
			saTypeCharistic = saTypeCharIterator.next();
			if((("MASTERSA").equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue()))&&("Y".equals(saTypeCharistic.getCharacteristicValue().trim())))
				return true;
		}
		return false;
	}

	/**
	 * generate Off cycle bill for
	 * adjustment created and approved
	 * @param actId
	 * @return
	 */
	
	private String generateOffCycleBill(Account_Id actId,Set<CmBillRevAdjusment> cmBrAdj)
	{
		// Adds a C1-OffCycleBillGenerator business object in PENDING status for the account. It
		// lists every adjustment id recorded on the BR and uses today's date as cutoff, accounting
		// and bill date, with estimates disallowed. The generator id comes from the add response
		// and is returned.
		String offCycleGeneratorId=null;
		Adjustment_Id adjId=null;
		DateFormat simpleDateFormat = new DateFormat("dd/MM/yyyy");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot=offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(actId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		//creating element adjustment info
		Element adjInfo=reqRoot.addElement("adjustmentInfo");
		// Every BR adjustment row is listed. The not-null test always passes, because the id
		// object is created just above.
		for(CmBillRevAdjusment cmAdj:cmBrAdj){
			adjId=new Adjustment_Id(cmAdj.getAdjustmentId());
			if(notNull(adjId)){
				Element adjList= adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId.getIdValue());
			}
		}

		//creating element generate Info
		Element generateInfo= reqRoot.addElement("generateInfo");

		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());


		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		return offCycleGeneratorId ;
	}

	/**
	 * complete Off cycle bill for
	 * adjustment created and approved
	 * @param actId
	 * @param offCycleGeneratorId
	 */

	private void completeOffCycleBill(Account_Id actId,String offCycleGeneratorId) {
		// Moves the generator created by generateOffCycleBill to COMPLETE. It must run after that
		// call, since it needs the returned generator id.
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot =completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(actId.getIdValue());
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);


	}


	/**
	 * Creates two new bill characteristics with sequence 1: PECHAR with the given ad hoc value and
	 * EN_BROFF with today's date as text.
	 */
	private void setBillCharValue(Bill_Id billId,String adhocCharVal){
		//adding characteristics to bill 
		CharacteristicType characteristicType=new CharacteristicType_Id("PECHAR").getEntity();
		BillCharacteristic_Id bllCharId=new BillCharacteristic_Id(characteristicType.getId(), billId, BigInteger.ONE);
		BillCharacteristic_DTO bllCharDto=new BillCharacteristic_DTO();
		bllCharDto.setId(bllCharId);
		bllCharDto.setAdhocCharacteristicValue(adhocCharVal);
		bllCharDto.newEntity();

		CharacteristicType characteristicType1=new CharacteristicType_Id("EN_BROFF").getEntity();
		BillCharacteristic_Id bllCharId1=new BillCharacteristic_Id(characteristicType1.getId(), billId, BigInteger.ONE);
		BillCharacteristic_DTO bllCharDto1=new BillCharacteristic_DTO();
		bllCharDto1.setId(bllCharId1);
		bllCharDto1.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString());
		bllCharDto1.newEntity();
	}


	/**
	 * Returns the most recently started agreement on the account whose type has service type "E"
	 * and is not a sub service agreement, whatever its status. It returns null when there is none.
	 * As a side effect it sets the serviceTypeId field.
	 */
	public ServiceAgreement_Id getMasterSaWithNoStatusFilter(Account acctId) {
		logger.info(new StringBuilder("*** Start TimeStamp- getMasterSaWithNoStatusFilter()***").append(getSystemDateTime().getTime()).toString());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
        ServiceAgreement_Id masterElectricSA =null;

		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");



		Query<QueryResultRow> qry = null;
		qry = createQuery(qryBuff.toString());

		qry.bindId("actId", acctId.getId());
		qry.bindId("serviceType",serviceTypeId);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");

		qry.orderBy("startDate", -1);

		QueryResultRow row = qry.firstRow();
		if(!isNull(row)){
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}

		logger.info(new StringBuilder("*** End TimeStamp- getMasterSaWithNoStatusFilter()***").append(getSystemDateTime().getTime()).toString());
		return masterElectricSA;
	}	



	/**
	 * For each incoming row it creates an INCOMPLETE adjustment of the row's type and amount on
	 * the agreement whose adjustment profile allows that type. It tags the adjustment with the BR
	 * id under CMBR and records the new id and amount on the BR adjustment row with the same
	 * SEQ_NO. For types other than five, one and two, no adjustment is created.
	 */
	private void createAdjustments(ItemList<DataElement> adjList, ServiceAgreement_Id serviceAgreeID, CmBillRev cmBr ,Account_Id acctId) {
		logger.info("***adjustment Creation************************************************* ");
		AdjustmentType adjTypeEnt = null;
		Adjustment newAdj = null;
		String oldAdjId = null;
		Query<CmBillRevAdjusment> adjBr = null;
		CmBillRevAdjusment brAdjEntity = null;
		PreparedStatement getSaIdForNonEnergyAdj = null;
		ServiceAgreement_Id nonEnSaId=null;
		ServiceAgreement_Id nonUnitSaId=null;
		
		AdjustmentType_Id adjType = null;
		boolean adjRolledBack = false;
		Iterator iter = adjList.iterator();
		while (iter.hasNext()) {

			DataElement listBody = (DataElement) iter.next();

			Money adjAmt = listBody.get(STRUCTURE.list_CM_BREV_ADJ.ADJ_AMT);
			oldAdjId = listBody.get(STRUCTURE.list_CM_BREV_ADJ.ADJ_ID);
			adjType = new AdjustmentType_Id(listBody.get(STRUCTURE.list_CM_BREV_ADJ.ADJ_TYPE_CD));

			adjTypeEnt = adjType.getEntity();
			BigInteger adjSeq = listBody.get(STRUCTURE.list_CM_BREV_ADJ.SEQ_NO);
			
			// The key is the type id plus the amount text. Example: two rows of the same type and
			// amount 100.00 produce one adjustment; the second row is skipped and its BR row is
			// not updated. The set belongs to the instance, not to the call.
			if(! setData.add(adjType+adjAmt.toString())){
			continue;
			}

			// The first row that already carries an adjustment id causes every adjustment linked to
			// the BR to be deleted, not only that row's, once per call before new ones are created.
			if (!adjRolledBack && !isNullOrBlank(oldAdjId) && !isNullOrEmpty(oldAdjId)) {
				rollBackAdjCreation(cmBr);
				adjRolledBack = true;
			}


			// Type five only looks up an agreement when the adjustment type has EN_NONEN set to
			// "NONUNIT". The newest agreement on the account whose SA type's adjustment profile
			// includes the adjustment type is chosen.
			if(brType.isBrFive()){
				
				ListFilter<AdjustmentTypeCharacteristic> adjTypeCharFilter = adjTypeEnt.getCharacteristics().createFilter( 
				  	 				" where this.id.characteristicType=:enNonEnergyCharType and this.characteristicValue='NONUNIT'");
			  	
				 CharacteristicType chrTypEnt= new CharacteristicType_Id("EN_NONEN").getEntity(); 
				 
				 adjTypeCharFilter.bindEntity("enNonEnergyCharType", chrTypEnt);
				 
				 AdjustmentTypeCharacteristic nonUnitChar = adjTypeCharFilter.firstRow();
				 getSaIdForNonEnergyAdj = null;
				 if(notNull(nonUnitChar) && nonUnitChar.getCharacteristicValue().trim().equalsIgnoreCase("NONUNIT")){
					 getSaIdForNonEnergyAdj = 
					createPreparedStatement(" SELECT SATADJPROF.SA_TYPE_CD,ADJTYPPRF.ADJ_TYPE_CD,SA.SA_ID,SA.START_DT"+
					"   FROM CI_SAT_ADJ_PROF SATADJPROF, CI_ADJT_ADJTPRF ADJTYPPRF,CI_SA SA"+
					"  WHERE SATADJPROF.SA_TYPE_CD=SA.SA_TYPE_CD"+
					"  AND SATADJPROF.ADJ_TYPE_PROF_CD = ADJTYPPRF.ADJ_TYPE_PROF_CD"+
					"  AND SA.ACCT_ID=:acctId"+
					"  AND ADJTYPPRF.ADJ_TYPE_CD = :adjType"+
					" ORDER BY SA.START_DT DESC");
				
					getSaIdForNonEnergyAdj.bindId("acctId", acctId);
					getSaIdForNonEnergyAdj.bindString("adjType", adjTypeEnt.getId().getIdValue().trim(), "ADJ_TYPE_CD");
			    }
				 if(isNull(getSaIdForNonEnergyAdj) || isNull(getSaIdForNonEnergyAdj.firstRow())){
					 addError(MessageRepository.nonEnergyEStSaMissing());
			    }
				   
				    nonUnitSaId = new ServiceAgreement_Id(getSaIdForNonEnergyAdj.firstRow().getString("SA_ID"));
					logger.info(new StringBuilder("******** Related SA ID for BR5******** ").append(nonUnitSaId).toString());
				 }else if((brType.isBrTwo()|| brType.isBrOne())){
					 // Types one and two run the same profile lookup without the characteristic
					 // condition.
					 getSaIdForNonEnergyAdj = 
							createPreparedStatement("SELECT SATADJPROF.SA_TYPE_CD,ADJTYPPRF.ADJ_TYPE_CD,SA.SA_ID,SA.START_DT " +
									" FROM CI_SAT_ADJ_PROF SATADJPROF, CI_ADJT_ADJTPRF ADJTYPPRF,CI_SA SA "+
									"WHERE SATADJPROF.SA_TYPE_CD=SA.SA_TYPE_CD AND SATADJPROF.ADJ_TYPE_PROF_CD = ADJTYPPRF.ADJ_TYPE_PROF_CD AND SA.ACCT_ID=:acctId AND ADJTYPPRF.ADJ_TYPE_CD = :adjType "+ 
									"ORDER BY SA.START_DT DESC");
						
							getSaIdForNonEnergyAdj.bindId("acctId", acctId);
							getSaIdForNonEnergyAdj.bindString("adjType", adjTypeEnt.getId().getIdValue().trim(), "ADJ_TYPE_CD");
					 
					    
					    if(isNull(getSaIdForNonEnergyAdj.firstRow())){
							 addError(MessageRepository.nonEnergyEStSaMissing());
					    }
					   
					    nonEnSaId = new ServiceAgreement_Id(getSaIdForNonEnergyAdj.firstRow().getString("SA_ID"));
						logger.info(new StringBuilder("******** Related SA ID for BR2 ******** ").append(nonEnSaId).toString());
				 }
			
			if(brType.isBrFive() || brType.isBrOne() || brType.isBrTwo()){
				Adjustment_DTO adjdto = new Adjustment_DTO();
				// Type five uses the agreement from the NONUNIT lookup, and types one and two use
				// the other.
				if(!(brType.isBrOne()) && !(brType.isBrTwo())){
					adjdto.setServiceAgreementId(nonUnitSaId);
				}
				else{
					adjdto.setServiceAgreementId(nonEnSaId);
				}
				adjdto.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
				adjdto.setAdjustmentTypeId(adjTypeEnt.getId());
				adjdto.setCurrentAmount(adjAmt);
				newAdj = adjdto.newEntity();
			}

			if (notNull(newAdj)) {
				listBody.put(STRUCTURE.list_CM_BREV_ADJ.ADJ_ID, newAdj.getId());

				CharacteristicType_Id charId = new CharacteristicType_Id("CMBR");
				logger.info("***--Adjustment Char Add --start-***");
				AdjustmentCharacteristic_Id adjCHar = new AdjustmentCharacteristic_Id(charId, newAdj.getId(), BigInteger.ONE);
				AdjustmentCharacteristic_DTO adjDto = new AdjustmentCharacteristic_DTO();
				adjDto.setId(adjCHar);

				// The BR id goes into the value column that matches how CMBR is defined: ad hoc,
				// predefined or foreign key.
				if (charId.getEntity().getCharacteristicType().isAdhocValue()) {
					adjDto.setAdhocCharacteristicValue(brId.getIdValue().trim());
				} else if (charId.getEntity().getCharacteristicType().isPredefinedValue()) {
					adjDto.setCharacteristicValue(brId.getIdValue().trim());
				} else if (charId.getEntity().getCharacteristicType().isForeignKeyValue()) {
					adjDto.setCharacteristicValueForeignKey1(brId.getIdValue().trim());
				}
				adjDto.newEntity();
				Set<CmBillRevAdjusment> cmBrAdj = cmBr.getAdjusments().asSet();
				for (CmBillRevAdjusment cmAdj : cmBrAdj) {
					// Matching on SEQ_NO links the new adjustment to the BR row that the incoming
					// row came from.
					if (cmAdj.fetchIdSeqNo().compareTo(adjSeq) == 0) {
						CmBillRevAdjusment_DTO brAdjDto = cmAdj.getDTO();
						brAdjDto.setAdjustmentId(newAdj.getId().getIdValue());
						brAdjDto.setCurrentAmount(adjAmt);

						cmAdj.setDTO(brAdjDto);

					}

				}

			}
		}

		tempRoot.addList(adjList);

	}

	/**
	 * Adds one meter read per distinct meter configuration in the list, with one register element
	 * per row of that configuration, all VERIFIED at readDateTime. Each new id goes into mrIds,
	 * and every BR meter read row is refreshed. An ApplicationError for one configuration is
	 * reported, and the remaining configurations are still attempted.
	 */
	private void createMeterRead(ItemList<DataElement> meterList, CmBillRev cmBrEnt, DateTime readDateTime,
			String meterReadRemark,BrTypeFlagLookup brTp,ItemList<DataElement> blList,String olBilld,ServiceAgreement_Id saId) {
		String oldMrId = null;
		Document result = null;
		boolean oldReadsRolledBack = false;

		Iterator meterConfigIter = meterList.iterator();
		Set<String> countMtrs = new HashSet();
		/* unique mtr configs from list */
		while (meterConfigIter.hasNext()) {
			DataElement meterConfigList = (DataElement) meterConfigIter.next();
			countMtrs.add(meterConfigList.get(STRUCTURE.list_CM_BREV_MR.MTR_CONFIG_ID));
		}


		for (String meterConfigs : countMtrs) {
			Document request = DocumentHelper.createDocument();
			Element meterRead = request.addElement(MR_BO);
			Iterator iter = meterList.iterator();
			while (iter.hasNext()) {
				DataElement listBody = (DataElement) iter.next();
				mtrConfId = listBody.get(STRUCTURE.list_CM_BREV_MR.MTR_CONFIG_ID);
				oldMrId = listBody.get(STRUCTURE.list_CM_BREV_MR.MR_ID);
				// The inner loop visits every row, so after it oldMrId holds the MR_ID of the last
				// row of the whole list, not of this configuration.
				if (mtrConfId.equalsIgnoreCase(meterConfigs)) {
					registerId = new Register_Id(listBody.get(STRUCTURE.list_CM_BREV_MR.REG_ID));
					Element elementRegister = meterRead.addElement("register");
					elementRegister.addElement("registerId").addText(registerId.getIdValue().trim());
					elementRegister.addElement("readSequence").addText(registerId.getEntity().getSeq().toString());
					elementRegister.addElement("badgeNbr").addText(listBody.get(STRUCTURE.list_CM_BREV_MR.BADGE_NBR));
					elementRegister.addElement("registerReading")
					.addText(listBody.get(STRUCTURE.list_CM_BREV_MR.REG_READING).toString());
					elementRegister.addElement("readType").addText(ReadTypeLookup.constants.VERIFIED.value());
					// A null placeholder marks each register of this configuration as still
					// waiting for its read id.
					mrIds.put(listBody.get(STRUCTURE.list_CM_BREV_MR.REG_ID), null);
					regReadingMap.put(listBody.get(STRUCTURE.list_CM_BREV_MR.REG_ID),
							listBody.get(STRUCTURE.list_CM_BREV_MR.REG_READING).toString());
				}
			}
			meterRead.addElement("meterConfigurationId").addText(meterConfigs);
			meterRead.addElement("readDateTime").addText(readDateTime.toString());
			meterRead.addElement("readSource").addText(meterSource);
			meterRead.addElement("useOnBill").addText(Bool.TRUE.toString());

			Element elementRemark = meterRead.addElement("remark");
			elementRemark.addElement("readerRemark").addText(meterReadRemark.trim());

			try {
				/*
				 * 
				 * delete pending bill segment if edit
				 * */
				if (!oldReadsRolledBack && !isNullOrBlank(oldMrId) && !isNullOrEmpty(oldMrId) && !isNull(oldMrId)) {
					
				/*
				 * 
				 * delete pending bill segment for three and four
				 * */
				if(brTp.isBrFour()||brTp.isBrThree()){
					deletePendingBillSegmentAndBill(new Bill_Id(olBilld),saId);
					
					// Remove Old Bill Id from BR

					CmBillRev_DTO cmBillRvDto = cmBrEnt.getDTO();
					// Cleared so the BR does not point at the bill deleted above.
					cmBillRvDto.setNewBillId("");
					cmBrEnt.setDTO(cmBillRvDto);
					}
					rollBackMRCreation(cmBrEnt);
					oldReadsRolledBack = true;
				}

				if (brTp.isBrFour() || brTp.isBrThree()) {
					// Runs once per configuration, in the "createMr" pass, which only sets segment
					// status to CANCELED and adds nothing to the totals.
					updateBill(blList, saId, BillSegmentStatusLookup.constants.CANCELED, "createMr");
				}

				result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
				meterRead = result.getRootElement();

				mrId = meterRead.valueOf("meterReadId");




				// Only the placeholders set for this configuration are null, so only its registers
				// take the new id. Example: R1 and R2 on C1 get M1, then R3 on C2 gets M2 while R1
				// and R2 keep M1.
				Iterator<String> itr = mrIds.keySet().iterator();
				while (itr.hasNext()) {
					String regKeys = itr.next();
					if (isNull(mrIds.get(regKeys))) {
						mrIds.put(regKeys, meterRead.valueOf("meterReadId"));
					}
				}
				// Each BR meter read row whose register already has a meter read id in mrIds is
				// stamped with that id. The register reading for each row comes from
				// regReadingMap by register id.
				Iterator<CmBillRevMeterRead> cmBrmr = cmBrEnt.getMeterReads().iterator();

				while (cmBrmr.hasNext()) {
					CmBillRevMeterRead remMr = cmBrmr.next();
					CmBillRevMeterRead_DTO brMrDto = remMr.getDTO();

					brMrDto.setReadDate(readDate);
					brMrDto.setMeterReaderRemark(readerRemCd);
					brMrDto.setReadType(ReadTypeLookup.constants.VERIFIED);
					if (notNull(mrIds.get(remMr.fetchIdRegisterId()))) {
						brMrDto.setMeterReadId(mrIds.get(remMr.fetchIdRegisterId()));
					}

					for (Map.Entry<String, String> entry : regReadingMap.entrySet()) {
						if (remMr.fetchIdRegisterId().equalsIgnoreCase(entry.getKey())) {
							// The stored text is parsed back into a BigDecimal for the register
							// reading.
							brMrDto.setRegisterReading(new BigDecimal(entry.getValue()));
						}
					}
					remMr.setDTO(brMrDto);

				}

				logger.debug(new StringBuilder("**Meter Read Id created******").append(mrId).toString());
			} catch (ApplicationError e) {
				ServerMessage sm = e.getServerMessage();
				addError(sm);

			}
		}
		
	}

	/**
	 * Generates and freezes a bill for the account with the read date as accounting and cutoff
	 * date, then builds billCurrentAmt. For "create" the revised amount is billCurrentAmt minus
	 * bsegCancelAmt plus nonEnergyAmt. Example: calculated 500, unbilled FT −50 and previous
	 * balance 200 give 650; with 300 cancelled and 40 non-energy the result is 390.
	 */
	private Bill generateBillWithCalculateReviseAmt(Account_Id accountId, DateTime readDateTime, CmBillRev brEnt) {
		Account account = accountId.getEntity();
		Bill bill = null;
		Bill_Id lstBlId = null;
		// generating bill for the account
		BillCycle billCycle = account.getBillCycleId().getEntity();

		Date billDate = readDateTime.getDate();

		BillGenerationData billGenData = new BillGenerationData_Impl();

		billGenData.setAccountingDate(billDate);
		billGenData.setAreEstimatesAllowed(Bool.TRUE);
		billGenData.setHasBillingOption(Bool.TRUE);
		billGenData.setCutoffDate(billDate);

		try {
			bill = account.generateAndFreezeBill(billGenData);

			if (notNull(bill)) {

				Query qry = createQuery(
						"from BillSegmentCalculationHeader bseg_calc, BillSegment bseg "
								+ "where bseg_calc.id.billSegment = bseg.id and  bseg.billId =:billid");
				qry.bindId("billid", bill.getId());
				// The query returns one summed value, which is why firstRow is cast straight to
				// Money.
				qry.addResult("calcAmnt", "sum(bseg_calc.calculatedAmount)");
				logger.info("**********Checking for execution time ************:::::::::");
				if (qry.listSize() > 0) {
					Money calcAmnt = (Money) qry.firstRow();
					billCurrentAmt = billCurrentAmt.add(calcAmnt);
				}

				logger.info(new StringBuilder("$$$$$$$$$$$$$$$$$billCurrentAmt$$$$$$$$$$$$$$$:::::::::").append(billCurrentAmt).toString());


				PreparedStatement adjPayQuery1 = null;

				// Adds the account's FT amounts of types AD, AX, PS and PX that carry no bill id
				// yet. NVL makes the sum 0 when there are none.
				adjPayQuery1 = createPreparedStatement(
						" select NVL(SUM(FT.CUR_AMT),0) from CI_FT FT where FT.ft_type_flg in ('AD','AX','PS','PX')" +
				"and TRIM(FT.BILL_ID) is null   and FT.SA_ID in " +
				" (select sa.sa_id from ci_Sa sa where sa.acct_id=:account)");

				adjPayQuery1.bindEntity("account", accountId.getEntity());

				if(adjPayQuery1.list().size()>0){
					logger.info("****************inside query execution*****************");
					// The column is read by its full expression text, because the select gives it
					// no alias.
					Money adjAmount=adjPayQuery1.firstRow().getMoney("NVL(SUM(FT.CUR_AMT),0)");
					
					billCurrentAmt = billCurrentAmt.add(adjAmount);
				}
				logger.info("****************After query execution*****************");

				logger.info(new StringBuilder("$$$$$$$$$$$$$$$$$billCurrentAmtPlusAdjPlusPAy$$$$$$$$$$$$$$$::::::::").append(billCurrentAmt).toString());

				// The previous balance comes from the latest completed bill with segments, summed
				// over its SA balance snapshots.
				lstBlId = getLastBillId(accountId);
				if (notNull(lstBlId)) {
					Query querybillSa = createQuery(
							"from BillSaBalanceSnapshot bsabs where bsabs.id.bill=:billId ");
					querybillSa.bindId("billId", lstBlId);
					querybillSa.addResult("totAmnt", "sum(bsabs.currentAmount)");

					if (querybillSa.listSize() > 0) {
						Money totAmnt = (Money) querybillSa.firstRow();
						billCurrentAmt = billCurrentAmt.add(totAmnt);
					}
				}
				logger.info(new StringBuilder("$$$$$$$$$$$$$$$$$plus Prev balance$$$$$$$$$$$$$$$::::::::").append(billCurrentAmt).toString());

				logger.info(new StringBuilder("$$$$$$$$$$$$$$$$$bsegCancelAmt$$$$$$$$$$$$$$$::::::::").append(bsegCancelAmt).toString());
				logger.info(new StringBuilder("$$$$$$$$$$$$$$$$$finalAmt$$$$$$$$$$$$$$$::::::::").append(billCurrentAmt.subtract(bsegCancelAmt)).toString());
			}
		} catch (ApplicationError e) {
			ServerMessage sm = e.getServerMessage();
			addError(sm);
		} catch (Exception e) {
			logger.error(new StringBuilder("Error While bill generation:").append(e.getMessage()).toString());
		}

		// The new bill id is always written to the output and to the BR. Only the create
		// transaction also recomputes the revised amount.
		tempRoot.put(STRUCTURE.NEW_BILL_ID, bill.getId());
		CmBillRev_DTO cmBillRvDto = brEnt.getDTO();
		cmBillRvDto.setNewBillId(bill.getId().getIdValue().trim());

		if (brTransCd.equalsIgnoreCase("create")) {
			tempRoot.put(STRUCTURE.REVISED_BILL_AMT, (billCurrentAmt.subtract(bsegCancelAmt)).add(nonEnergyAmt));
			cmBillRvDto.setRevisedBillAmount((billCurrentAmt.subtract(bsegCancelAmt)).add(nonEnergyAmt));

		}
		brEnt.setDTO(cmBillRvDto);
		return bill;

	}


	/**
	 * Cancel the bill segment in between siblings
	 * @param billsList
	 * @param masterSaId
	 * @param bsegSt
	 * @param atApproval
	 */
	private Money updateBill(ItemList<DataElement> billsList, ServiceAgreement_Id masterSaId, BillSegmentStatusLookup bsegSt,
			String atApproval) {
		// Raises checkBrStatus when the incoming BR status is APPROVED or SUBMIT, unless the
		// transaction is reject. For each listed bill it sets every segment to bsegSt, then sets
		// the energy segments again. "create" adds FT amounts to bsegCancelAmt and nonEnergyAmt,
		// and "approve" cancels master segments. The returned value is the running bsegCancelAmt
		// field.
		Bill_Id billIdfromList = null;
		List<BillSegment_Id> energyBsegIdList = null;
		PreparedStatement bsegUpdateSt = null;
		PreparedStatement bsegUpdateMasterSt = null;

		if ((brStatus.equals(BrStatusLookup.constants.APPROVED) || brStatus.equals(BrStatusLookup.constants.SUBMIT))&& !(brTransCd.equalsIgnoreCase("reject"))) {
			addError(MessageRepository.checkBrStatus());

		}

		Iterator iter = billsList.iterator();
		while (iter.hasNext()) {
			DataElement listBody = (DataElement) iter.next();
			billIdfromList = new Bill_Id(listBody.getString(STRUCTURE.list_CM_BREV_BILLS.BILL_ID));
			// On submit, a bill's segments are reset only when checkIfBsegIsCancelled finds at
			// most one BX transaction for it. Every other transaction updates them without that
			// check.
			if(brTransCd.equalsIgnoreCase("submit")){
				if (!checkIfBsegIsCancelled(billIdfromList)) {
					bsegUpdateMasterSt = createPreparedStatement(" update ci_bseg set bseg_stat_flg=:bsegStatus where bill_id=:mainBillId ");
					bsegUpdateMasterSt.bindId("mainBillId", billIdfromList);
					bsegUpdateMasterSt.bindLookup("bsegStatus", bsegSt);
					bsegUpdateMasterSt.executeUpdate();
					bsegUpdateMasterSt.close();
				}

			}
			else{
			bsegUpdateMasterSt = createPreparedStatement(" update ci_bseg set bseg_stat_flg=:bsegStatus where bill_id=:mainBillId ");
			bsegUpdateMasterSt.bindId("mainBillId", billIdfromList);
			bsegUpdateMasterSt.bindLookup("bsegStatus", bsegSt);
			bsegUpdateMasterSt.executeUpdate();
			bsegUpdateMasterSt.close();
			}
			if(atApproval.equalsIgnoreCase("create")){
				
				//Canceling Final Post of Mster Bseg 
				Query<FinancialTransaction> bsegQuery1 = createQuery(" from FinancialTransaction ft  where ft.serviceAgreement=:masterSa and ft.billId=:billIdfromList and ft.financialTransactionType=:ftTypebseg");
				bsegQuery1.bindId("masterSa", masterSaId);
				bsegQuery1.bindId("billIdfromList", billIdfromList);
				bsegQuery1.bindLookup("ftTypebseg", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
				FinancialTransaction bsegCancelFt1 = bsegQuery1.firstRow();
				bsegCancelAmt = bsegCancelAmt.add(bsegCancelFt1.getCurrentAmount());
				
				//Finding Sibling Sas
				BillSaBalanceSnapshots saBalanceSnapshots = null;
				saBalanceSnapshots = billIdfromList.getEntity().getSaBalanceSnapshots();
				Iterator<BillSaBalanceSnapshot> sa = saBalanceSnapshots.iterator();
				// Each SA snapshot of the bill whose agreement type is ACD-E or MT-S-E adds its
				// current amount to nonEnergyAmt.
				while(sa.hasNext()){
					BillSaBalanceSnapshot saList = sa.next();
					ServiceAgreement_Id agreement_Id = new ServiceAgreement_Id(saList.getId().getServiceAgreementId().getIdValue());
					ServiceAgreementType type = agreement_Id.getEntity().getServiceAgreementType();
					String saTypeNonEnergy = type.getId().getSaType().trim();
					if(saTypeNonEnergy.equals("ACD-E") || saTypeNonEnergy.equals("MT-S-E") ){
					nonEnergyAmt  = nonEnergyAmt.add(saList.getCurrentAmount());
					}
					
					
				}
			}
			

		

			energyBsegIdList = getEnergyBsegFromBill(billIdfromList, masterSaId);

			if (notNull(energyBsegIdList) && energyBsegIdList.size() > 0) {
				for (BillSegment_Id bsegId : energyBsegIdList) {
					bsegUpdateSt = createPreparedStatement(" update ci_bseg set bseg_stat_flg=:bsegStatus where bseg_id=:bsegIdforEnergySa ");
					bsegUpdateSt.bindId("bsegIdforEnergySa", bsegId);
					bsegUpdateSt.bindLookup("bsegStatus", bsegSt);
					bsegUpdateSt.executeUpdate();
					// In "approve" the segment is frozen through its DTO, and its master segment
					// is then cancelled with reason BREV at the processing date.
					if (atApproval.equalsIgnoreCase("approve")) {
						BillSegment bsegm = bsegId.getEntity();
						BillSegment_DTO bsDto = bsegm.getDTO();
						bsDto.setBillSegmentStatus(BillSegmentStatusLookup.constants.FROZEN);
						bsegm.setDTO(bsDto);
						bsegId.getEntity().fetchMasterBillSegment().initiateCancel(processDttm.getDate(),
								new BillCancelReason_Id("BREV").getEntity());
						bsegId.getEntity().fetchMasterBillSegment().cancel(processDttm.getDate());
					}
					if (atApproval.equalsIgnoreCase("create")) {
						// In "create" the FT whose sibling id is this segment's id adds its amount
						// to the cancellation total.
						Query<FinancialTransaction> bsegQuery = createQuery(
								" from FinancialTransaction ft  where ft.siblingId=:siblingId");
						bsegQuery.bindStringProperty("siblingId", FinancialTransaction.properties.siblingId, bsegId.getIdValue());
						FinancialTransaction bsegCancelFt = bsegQuery.firstRow();

						bsegCancelAmt = bsegCancelAmt.add(bsegCancelFt.getCurrentAmount());
					}
				}
				bsegUpdateSt.close();
			}

		}

		return bsegCancelAmt;

	}


	/**
	 * For each listed bill, cancels the master of the first energy segment that has one, with
	 * reason BREV, and stops looking. It then cancels every energy segment not already canceled.
	 * Both cancellations use the processing date.
	 */
	private void updateBillforBsegCancel(ItemList<DataElement> billsList, ServiceAgreement_Id masterSaId, BillSegmentStatusLookup bsegSt,
			String atApproval) {
		Bill_Id billIdfromList = null;
		List<BillSegment_Id> energyBsegIdList = null;
		logger.info(new StringBuilder("masterSaId::").append(masterSaId).toString());
		logger.info(new StringBuilder("bsegSt::").append(bsegSt).toString());
		logger.info(new StringBuilder("atApproval::").append(atApproval).toString());

		Iterator iter = billsList.iterator();
		while (iter.hasNext()) {
			DataElement listBody = (DataElement) iter.next();
			billIdfromList = new Bill_Id(listBody.getString(STRUCTURE.list_CM_BREV_BILLS.BILL_ID));
			logger.info(new StringBuilder("First For Loop billIdfromList::").append(billIdfromList).toString());

			energyBsegIdList = getEnergyBsegFromBill(billIdfromList, masterSaId);

			if (notNull(energyBsegIdList) && energyBsegIdList.size() > 0) {
				for (BillSegment_Id bsegId : energyBsegIdList) {
					logger.info(new StringBuilder("Second For Loop bsegId::").append(bsegId).toString());
					if(bsegId.getEntity().fetchMasterBillSegment()!= null){
						logger.info(new StringBuilder("Inside if of Second For Loop bill segment::").append(bsegId.getEntity().fetchMasterBillSegment()).toString());
						bsegId.getEntity().fetchMasterBillSegment().initiateCancel(processDttm.getDate(),
								new BillCancelReason_Id("BREV").getEntity());
						bsegId.getEntity().fetchMasterBillSegment().cancel(processDttm.getDate());
						break;
					}else{
						logger.info("Second For Loop break");	
					}

				}

				for (BillSegment_Id bsegId : energyBsegIdList) {
					if(!(bsegId.getEntity().getBillSegmentStatus().isCanceled())){
						bsegId.getEntity().initiateCancel(processDttm.getDate(),
								new BillCancelReason_Id("BREV").getEntity());
						bsegId.getEntity().cancel(processDttm.getDate());
					}

				}
			}

		}

	}

	/**
	 * Sets use_on_bill_sw to useOnsw on reads of the BR's meter configuration taken from the start
	 * bill segment's start date through today. It excludes the start segment's own start reads,
	 * the read in mrId and, on approve, the reads the new bill uses plus those recorded on the BR.
	 */
	private void setUseOnBillSwitch(ItemList<DataElement> billsList, String useOnsw) {
		Bill_Id billIdfromList = null;
		List<BillSegment_Id> bsegIdList = null;
		List mrList = null;
		PreparedStatement meterReadIdst = null;
		PreparedStatement startBseg = null;
		PreparedStatement getMtrConfig = null;
		// Outside approve the exclusion list stays "dummy", so NOT IN ('dummy') removes nothing
		// real.
		StringBuilder str = new StringBuilder("dummy");
		String appread = str.toString();

		getMtrConfig = createPreparedStatement(" select MTR_CONFIG_ID from CM_BREV_MR where BR_ID = :brevId ");
		getMtrConfig.bindId("brevId", brId);
		// Uses the first meter configuration recorded on the BR, so the BR needs at least one
		// meter read row.
		String mtrConfig = getMtrConfig.firstRow().get("MTR_CONFIG_ID").toString();
		logger.info(new StringBuilder("Mtr Config is ").append(mtrConfig).toString());
		String startBillId = brId.getEntity().getStartBillId();
		// The start segment is the start bill's segment with a premise and no master segment.
		startBseg = createPreparedStatement(
				" select BSEG_ID from ci_bseg  where bill_Id = :startBill  and trim(prem_id) is not null  and trim(master_bseg_id) is null ");
		startBseg.bindString("startBill", startBillId, "BILL_ID");
		String startBsegId = startBseg.firstRow().get("BSEG_ID").toString();
		logger.info(new StringBuilder("start bseg id is ").append(startBsegId).toString());

		logger.info(new StringBuilder("Approval MR IDs are ").append(appread).toString());
		if (brTransCd.equalsIgnoreCase("approve")) {
			PreparedStatement newBillBseg = null;
			PreparedStatement brRead = null;
			String newBill = brId.getEntity().getNewBillId();
			newBillBseg = createPreparedStatement(
					" select BSEG_ID from ci_bseg  where bill_Id = :newBill  and trim(prem_id) is not null  and trim(master_bseg_id) is null ");
			newBillBseg.bindString("newBill", newBill, "BILL_ID");
			String newBsegId = newBillBseg.firstRow().get("BSEG_ID").toString();
			logger.info(new StringBuilder("new  bseg id is ").append(newBsegId.toString()).toString());

			// Unions the non-peak end reads of the new bill's top-level segment on this
			// configuration with every MR_ID recorded on the BR.
			brRead = createPreparedStatement(
					" select MR.MR_ID from ci_mr mr,CI_REG_READ REGREAD ,CI_BSEG_READ BSEGREAD  where MR.MR_ID = REGREAD.MR_ID "+
					" and REGREAD.REG_READ_ID = BSEGREAD.END_REG_READ_ID  "+ 
					" and BSEGREAD.BSEG_ID= :bsegId "+ 
					" and MR.MTR_CONFIG_ID= :configId "+
					" and BSEGREAD.MSR_PEAK_QTY_SW ='N' union all"+
					" (select MR_ID from CM_BREV_MR where br_id = :brevId ) ");
			brRead.bindString("configId", mtrConfig, "MTR_CONFIG_ID");
			brRead.bindId("brevId", brId);
			brRead.bindString("bsegId", newBsegId, "BSEG_ID");
			mrList = brRead.list();
			Iterator itr = mrList.iterator();			
			brRead.close();

			str.setLength(0);
			System.out.println(new StringBuilder("Approval MR IDs ar e ").append(appread).toString());
			appread = str.toString();

			// Build a quoted, comma separated list of the meter read ids
			while (itr.hasNext()) {
				str = str.append("'");
				SQLResultRow brReadResult = (SQLResultRow) itr.next();
				str = str.append((Object) brReadResult.get("MR_ID"));
				str = str.append("',");
			}
			int i = str.length() - 1;
			str = str.deleteCharAt(i);
			str = str.deleteCharAt(i - 1);
			str = str.deleteCharAt(0);

			appread = str.toString();
			logger.info(new StringBuilder("Approval MR IDs are ").append(appread).toString());
		}
		logger.info(new StringBuilder("mr id is ").append(mrId).toString());
		logger.info(new StringBuilder("br id is ").append(brId).toString());

		// The newmrId condition is added only when mrId is set, which keeps it in step with the
		// bind further down.
		meterReadIdst = createPreparedStatement(new StringBuilder(" update ci_mr set use_on_bill_sw = :useOnsw where mr_id in ")
		.append(" (select mr.mr_id from CI_MR MR,CI_SP_MTR_HIST MTRHIST , CI_SP_MTR_EVT EVT ,CI_BSEG BSEG ")
		.append(" where MR.MR_ID <> EVT.MR_ID ")
		.append(" and MTRHIST.SP_MTR_HIST_ID = EVT.SP_MTR_HIST_ID ")
		.append(" and MTRHIST.MTR_CONFIG_ID=MR.MTR_CONFIG_ID ")
		.append(" and MR.MTR_CONFIG_ID =  :mtrConfig ")
		.append(isNull(mrId) ? "" : " and MR.MR_ID <>  :newmrId ")
		.append(" and MR.MR_ID not in ('").append(appread).append("')")
		.append(" and  MR.READ_DTTM between  BSEG.START_DT and :sysDt ")
		.append(" and BSEG.BSEG_ID= :startbseg ")
		.append(" and MR.MR_ID not in (select REGREAD.MR_ID from CI_REG_READ REGREAD,CI_BSEG_READ BSEGREAD ") 
		.append(" where BSEGREAD.START_REG_READ_ID =REGREAD.REG_READ_ID ")
		.append(" and bsegread.bseg_id= :startbseg ))").toString());
		logger.info(new StringBuilder("mr id is ").append(mrId).toString());
		meterReadIdst.bindString("mtrConfig", mtrConfig, "MTR_CONFIG_ID");
		meterReadIdst.bindString("startbseg", startBsegId, "BSEG_ID");
		if (notNull(mrId)) {
			meterReadIdst.bindString("newmrId", mrId, "MR_ID");
		}
		meterReadIdst.bindDate("sysDt", getSystemDateTime().getDate());
		meterReadIdst.bindString("useOnsw", useOnsw, "USE_ON_BILL_SW");
		meterReadIdst.executeUpdate();
		meterReadIdst.close();

	}

	/**
	 * Returns every segment id of the bill, or an empty list.
	 */
	private List<BillSegment_Id> getBsegFromBill(Bill_Id billIdforbseg) {

		List<BillSegment_Id> bsIdList = new ArrayList<>();
		Query<BillSegment> bsegQuery = createQuery(" from BillSegment bseg where bseg.billId=:billIdforbseg  ");
		bsegQuery.bindId("billIdforbseg", billIdforbseg);

		for (BillSegment bseg : bsegQuery.list()) {
			bsIdList.add(bseg.getId());
		}
		return bsIdList;
	}

	/**
	 * Completes the bill with its account's bill cycle and the processing date. Errors are
	 * reported or logged, not thrown.
	 */
	private void completeBill(Bill_Id blId) {

		try {
			BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
			billComInputData.setBillCycle(blId.getEntity().getAccount().getBillCycleId().getEntity());
			billComInputData.setBillDate(processDttm.getDate());
			blId.getEntity().complete(billComInputData);

		} catch (ApplicationError e) {
			ServerMessage sm = e.getServerMessage();
			addError(sm);
		} catch (Exception e) {
			logger.error(new StringBuilder("Error While bill generation:").append(e.getMessage()).toString());
		}


	}

	// Deletion Block
	private void rollBackAdjCreation(CmBillRev cmBrEnt) {
		// Deletes the adjustment behind every BR adjustment row, skipping ids with no entity.
		Set<CmBillRevAdjusment> cmBrAdj = cmBrEnt.getAdjusments().asSet();
		for (CmBillRevAdjusment cmAdj : cmBrAdj) {
			Adjustment adj = new Adjustment_Id(cmAdj.getAdjustmentId()).getEntity();
			if (notNull(adj)) {
				adj.deleteThis();
			}
		}
	}

	private void rollBackMRCreation(CmBillRev cmBrEnt) {
		MeterRead mr = null;
		// Deletes the meter read behind every BR meter read row, skipping ids with no entity.
		Set<CmBillRevMeterRead> cmBrMr = cmBrEnt.getMeterReads().asSet();
		for (CmBillRevMeterRead cmMr : cmBrMr) {
			mr = new MeterRead_Id(cmMr.getMeterReadId()).getEntity();
			if (notNull(mr)) {
				mr.delete();
			}
		}
	}

	/**
	 * Deletes the bill's top-level segments (those with no master) and then the bill itself. Last,
	 * it deletes the latest non-peak end read that the master agreement's segments on this bill
	 * used.
	 */
	private void deletePendingBillSegmentAndBill(Bill_Id billId,ServiceAgreement_Id masterSaId) {

		Query<BillSegment> BsegQuery =createQuery(" from BillSegment bseg where bseg.billId=:bId and bseg.masterBillSegmentId=:masterBseg");
		BsegQuery.bindId("bId", billId);
		BsegQuery.bindId("masterBseg", BillSegment_Id.NULL);
		List<BillSegment> BsegList=BsegQuery.list();

		Query<BillSegmentRegisterRead> BsegReg =createQuery(" from BillSegmentRegisterRead bsegReg " +
				", RegisterRead regRead where  regRead.id = bsegReg.endRegisterReadingId "+
				" and bsegReg.id.billSegment in " +
				" (select bseg.id from BillSegment bseg where bseg.billId=:bId and bseg.serviceAgreement.id=:masterSa)" +
				" and bsegReg.measuresPeakQuantity =:msr ");
		BsegReg.bindId("bId", billId);
		BsegReg.bindBoolean("msr", Bool.FALSE);
		BsegReg.bindId("masterSa", masterSaId);
		BsegReg.addResult("endRegisterReadingId", "bsegReg.endRegisterReadingId");
		BsegReg.addResult("endReadDate", "bsegReg.endReadDateTime");
		BsegReg.orderBy("endReadDate", -1);
		logger.info(new StringBuilder("Bseg Reg List size is  ").append(BsegReg.listSize()).toString());
		MeterRead_Id mtrRead =null;

		// The read is found before the deletions because the query goes through this bill's
		// segments.
		if(BsegReg.listSize() > 0){
			QueryResultRow row = (QueryResultRow) BsegReg.firstRow();

			RegisterRead_Id regRead = (RegisterRead_Id)row.get("endRegisterReadingId");
			mtrRead = regRead.getEntity().getMeterRead().getId();
			logger.info(new StringBuilder("mr id is ").append(mtrRead).toString());
		}

		//delete the bill segments
		for(BillSegment bs: BsegList)
		{
			logger.info(new StringBuilder("**Bill Segment ID: ").append(bs.getId().getIdValue()).append(" before deletion.").toString());
			bs.delete(Bool.TRUE);

		}
		logger.info(new StringBuilder("**Bill ID :").append(billId.getIdValue()).append(" before deletion.").toString());

		//detete the Bill
		billId.getEntity().delete();

		logger.info(new StringBuilder("mr id is ").append(mtrRead).toString());

		if(notNull(mtrRead)){
			MeterRead mr = mtrRead.getEntity();
			mr.delete();
		}
	}

	private void setMtrStatus(Meter_Id mtrId, String statusToSet) {
		Meter mtr = mtrId.getEntity();
		Meter_DTO mtrDto = mtr.getDTO();
		// "F" gives FAULTY and "A" gives ACTIVE, ignoring case and surrounding spaces. Any other
		// code is saved with the status unchanged.
		if (statusToSet.trim().equalsIgnoreCase("F")) {
			mtrDto.setMeterStatus(MeterStatusLookup.constants.FAULTY);

		} else if (statusToSet.trim().equalsIgnoreCase("A")) {
			mtrDto.setMeterStatus(MeterStatusLookup.constants.ACTIVE);

		}

		mtr.setDTO(mtrDto);

	}

	private List<BillSegment_Id> getEnergyBsegFromBill(Bill_Id billIdforbseg, ServiceAgreement_Id saId) {
		List<BillSegment_Id> bsIdList = new ArrayList<>();
		// In HQL, AND binds tighter than OR. So a segment qualifies when its agreement is related
		// to the master agreement, or when its agreement type is ACD-E or MT-S-E, and in every
		// case it must be on the given bill.
		Query<BillSegment> bsegQueryforEnergySa = createQuery(" from BillSegment bseg where bseg.billId=:billIdforbseg and "+
				" bseg.serviceAgreement in (select sa.id from ServiceAgreement sa,ServiceAgreementRelationship sarel where sa.saRelationshipId =sarel.id and sarel.serviceAgreement.id=:masterSaId or sa.serviceAgreementType.id.saType = 'ACD-E' or sa.serviceAgreementType.id.saType = 'MT-S-E' ) ");
		bsegQueryforEnergySa.bindId("billIdforbseg", billIdforbseg);
		bsegQueryforEnergySa.bindId("masterSaId", saId);
		for (BillSegment bsegenergy : bsegQueryforEnergySa.list()) {
			bsIdList.add(bsegenergy.getId());
		}
		return bsIdList;
	}

	/**
	 * Overwrites the service point's effective characteristic of this type in the column the type
	 * uses, and returns the value it held before. It returns null when nothing was found or an
	 * exception was printed.
	 */
	private String updateSPCharVal(CharacteristicType characteristicType, String charValue, ServicePoint_Id spIId) {
		String getPreviousCharVal = null;
		try {
			ServicePointCharacteristic_Id spCharId = spId.getEntity().getEffectiveCharacteristic(characteristicType).getId();

			if (notNull(spCharId.getEntity())) {
				ServicePointCharacteristic spCharEnt = spCharId.getEntity();

				ServicePointCharacteristic_DTO spCharEntDto = spCharEnt.getDTO();

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					getPreviousCharVal = spCharEntDto.getAdhocCharacteristicValue();
					spCharEntDto.setAdhocCharacteristicValue(charValue);
				}

				else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					getPreviousCharVal = spCharEntDto.getCharacteristicValue();
					spCharEntDto.setCharacteristicValue(charValue);
				}

				else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					getPreviousCharVal = spCharEntDto.getCharacteristicValueForeignKey1();
					spCharEntDto.setCharacteristicValueForeignKey1(charValue);
				}

				spCharEnt.setDTO(spCharEntDto);


			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getPreviousCharVal;
	}

	/**
	 * Does the same for the agreement's effective characteristic. It returns the previous value,
	 * or null on failure.
	 */
	private String updateSACharVal(CharacteristicType characteristicType, String charValue, ServiceAgreement_Id saId) {
		String getPreviousCharVal = null;
		try {

			ServiceAgreementCharacteristic_Id saCharId = saId.getEntity()
					.getEffectiveCharacteristic(characteristicType).getId();


			if (notNull(saCharId.getEntity())) {
				ServiceAgreementCharacteristic saCharEnt = saCharId.getEntity();

				ServiceAgreementCharacteristic_DTO saCharEntDto = saCharEnt.getDTO();

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					getPreviousCharVal = saCharEntDto.getAdhocCharacteristicValue();
					saCharEntDto.setAdhocCharacteristicValue(charValue);
				}

				else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					getPreviousCharVal = saCharEntDto.getCharacteristicValue();
					saCharEntDto.setCharacteristicValue(charValue);
				}

				else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					getPreviousCharVal = saCharEntDto.getCharacteristicValueForeignKey1();
					saCharEntDto.setCharacteristicValueForeignKey1(charValue);
				}


				saCharEnt.setDTO(saCharEntDto);


			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getPreviousCharVal;
	}

	/**
	 * When the agreement has no effective characteristic of this type, one is created, effective
	 * today, with the value in the predefined column. Otherwise the existing one is updated in the
	 * column its type uses.
	 */
	private void transferSPCharToSaChar(CharacteristicType_Id saCharType, String charValue, ServiceAgreement_Id masterSaId) {

		ServiceAgreementCharacteristic saCharEnt =masterSaId.getEntity()
				.getEffectiveCharacteristic(saCharType.getEntity());

		if(isNull(saCharEnt)){
			ServiceAgreementCharacteristic_Id saCharId = new ServiceAgreementCharacteristic_Id(masterSaId, saCharType, getSystemDateTime().getDate());

			ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO();

			saCharDto.setId(saCharId);

			saCharDto.setCharacteristicValue(charValue);

			saCharDto.newEntity();
		}
		else{
			ServiceAgreementCharacteristic_DTO saCharDto = saCharEnt.getDTO();	
			if(saCharType.getEntity().getCharacteristicType().isAdhocValue()){
				saCharDto.setAdhocCharacteristicValue(charValue);
			}else if(saCharType.getEntity().getCharacteristicType().isPredefinedValue()){
				saCharDto.setCharacteristicValue(charValue);
			}
			else if(saCharType.getEntity().getCharacteristicType().isForeignKeyValue()){
				saCharDto.setCharacteristicValueForeignKey1(charValue);
			}
			saCharEnt.setDTO(saCharDto);
		}
	}

	/**
	 * Reads the agreement's effective characteristic value from the column its type uses. It
	 * returns null when there is none.
	 */
	private String getSaChar(CharacteristicType_Id saCharType, ServiceAgreement_Id masterSaId) {
		String saCharVal = null;
		ServiceAgreementCharacteristic saCharEnt =masterSaId.getEntity()
				.getEffectiveCharacteristic(saCharType.getEntity());

		if(notNull(saCharEnt)){
			try {
				if (saCharEnt.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue()) {
					saCharVal = saCharEnt.getAdhocCharacteristicValue();
				} else if (saCharEnt.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
					saCharVal = saCharEnt.getCharacteristicValue();
				} else if (saCharEnt.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
					saCharVal = saCharEnt.getCharacteristicValueForeignKey1();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return saCharVal;
	}
	
	private void deleteSaOldChar(CharacteristicType_Id charTypCd) {
		 // The query has no agreement condition, so it deletes this characteristic type from every
		 // service agreement.
		 Query<ServiceAgreementCharacteristic> saCharQuery = createQuery( 
			" from ServiceAgreementCharacteristic saChar where saChar.id.characteristicType=:saCharType ");
		 saCharQuery.bindEntity("saCharType", charTypCd.getEntity());
		 saCharQuery.delete();
	}

	/**
	 * Returns the completed bill with the latest bill date that has at least one segment, or null
	 * when the account has none.
	 */
	private Bill_Id getLastBillId(Account_Id acId) {

		Bill_Id bill_id = null;
		Query<QueryResultRow> extractBillDetails = createQuery(
				"from Bill bil " +
						" where bil.account =:accountId " +
						" and bil.billStatus =:bilStatusFlag " +
						" and exists" +
						" (select bseg.id "+
						"\t\t\t\tfrom BillSegment bseg  "+
						"\t\t\t\twhere bseg.billId=bil.id)" );

		extractBillDetails.bindEntity("accountId", acId.getEntity());
		extractBillDetails.bindLookup("bilStatusFlag", BillStatusLookup.constants.COMPLETE);
		extractBillDetails.addResult("billId", "bil.id");
		extractBillDetails.addResult("billDate", "bil.billDate");
		extractBillDetails.addResult("billDueDate", "bil.dueDate");

		/*
		 * The result is ordered by Descending order to get the last Billing date's Bill ID
		 */
		extractBillDetails.orderBy("billDate", -1);

		QueryResultRow billRow = extractBillDetails.firstRow();
		if (notNull(billRow)) {
			bill_id = (Bill_Id) billRow.get("billId");
		}
		return bill_id;
	}


	/*
	 * True when more than one bill segment cancellation FT exists for the bill.
	 * */
	private boolean checkIfBsegIsCancelled(Bill_Id billId) {
		// parent_id holds the bill id here. A single BX row still returns false.
		PreparedStatement stmt = createPreparedStatement("select * from ci_ft where parent_id = :parentId" +" and ft_type_flg = 'BX'");
		stmt.bindString("parentId", billId.getIdValue().trim(), "PARENT_ID");
		List<SQLResultRow>result = stmt.list();
		if(result.size()>1){
			return true;	
		}
		return false;
	}

	/**
	 * For each listed bill referenced by a CmAnnualMinCharge row, the cm_amc rows of that bill get
	 * the given segment status.
	 */
	private void updateBillCmAmc(ItemList<DataElement> billList, BillSegmentStatusLookup bsegSt) {
		Bill_Id billIdfromList = null;
		Query amcBillChk = null;
		PreparedStatement billUpdateSt = null;
		Iterator iter = billList.iterator();
		while (iter.hasNext()) {
			DataElement listBody = (DataElement) iter.next();
			billIdfromList = new Bill_Id(listBody.getString(STRUCTURE.list_CM_BREV_BILLS.BILL_ID));

			amcBillChk = createQuery(" from CmAnnualMinCharge CMAMC where CMAMC.billId = :billIdfromList ");
			amcBillChk.bindId("billIdfromList", billIdfromList);

			if (amcBillChk.listSize() > 0) {
				billUpdateSt = createPreparedStatement(" update cm_amc set bseg_stat_flg=:bsegStatus "
						+ " where bill_id=:billId ");
				billUpdateSt.bindId("billId", billIdfromList);
				billUpdateSt.bindLookup("bsegStatus", bsegSt);
				billUpdateSt.executeUpdate();
				billUpdateSt.close();
			}
		}
	}

}
