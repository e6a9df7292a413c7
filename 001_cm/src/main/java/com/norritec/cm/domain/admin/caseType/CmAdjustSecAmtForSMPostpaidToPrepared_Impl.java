/*
 * Enter-status case algorithm that finds the case account's active or reactivated cash-deposit SA
 * of service type M and frees its payoff balance down to 0.01. When more than 0.01 is freed, a
 * sync adjustment takes that amount off the deposit SA. Transfer adjustments then move it, in
 * order, onto the LPSC SA, then the SAs that have a relation id, then an excess-credit SA. Each
 * stage gets only what the previous stage left. Finally, the adjustments created since the
 * account's last bill are placed on an off-cycle bill generator, which is added and then
 * completed.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAdjustSecAmtForSMPostpaidToPrepared_Impl extends CmAdjustSecAmtForSMPostpaidToPrepared_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmAdjustSecAmtForSMPostpaidToPrepared_Impl.class);

	/**
	 * Set by setCase. invoke reads the account from it, so setCase must run before invoke.
	 */
	ToDoCase toDoCase = null;
	Account_Id accountId = null;
	/**
	 * Found by getSeciritySA. Every transfer adjustment names it as the transfer SA, so the money
	 * moves from it to the target SA.
	 */
	ServiceAgreement depositSA;
	CCBUtils ccbutil = new CCBUtils();
	/**
	 * Fixed 0.01 threshold. It is subtracted from the payoff and left on the deposit SA, and each
	 * distribution stage acts only while the remaining amount is strictly above it.
	 */
	BigDecimal amount = new BigDecimal("0.01");
	String SYNC_ADJ_TYP = null;
	String XFER_ADJ_TYP = null;
	/**
	 * Holds what getExcessSA returns. That method hands the whole remainder to one SA, so this
	 * value ends up zero.
	 */
	BigDecimal amtleftAfterExcessSa = null;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info(
				"<<<<Start of the logic for to Adjust Security Amount while converting Smart Meter Postpaid to Prepaid Connection>>>>");
		accountId = toDoCase.getAccountId();
		logger.info("fetched account id >>>>>>>" + accountId);
		// Both adjustment types come from the algorithm parameters and are trimmed. They must be
		// read before the distribution methods, which read these fields.
		XFER_ADJ_TYP = getTransferAdjumentType().trim();
		SYNC_ADJ_TYP = getSyncAdjustmentType().trim();
		getSeciritySA();

		// get security PayOff Amount
		BigDecimal securityPayAmount = depositSA.getPayoffBalance().getAmount().abs();
		logger.info("Security PayOff Amount >>>>>>" + securityPayAmount);
		// Example: a payoff balance of -500.00 gives abs 500.00, minus 0.01 is 499.99. Because
		// 499.99 is above 0.01, a sync adjustment of -499.99 is created on the deposit SA before
		// any distribution.
		BigDecimal amountToBeDistibuted = securityPayAmount.subtract(amount).setScale(2);
		BigDecimal amountTobeSyncDepSa = amountToBeDistibuted;
		logger.info("total Amount to be distributed >>>>>>" + amountToBeDistibuted);
		// if the amount to be distributed is more than 0.01
		if (amountToBeDistibuted.compareTo(amount) == 1) {
			// create sync adjustment
			createAdjustment(depositSA.getId().getIdValue(), SYNC_ADJ_TYP, amountToBeDistibuted.negate().toString());

			logger.info("<<<<amount disitribution start>>>>>");
			// The deposit SA's total amount to bill is set to 0.01, the same amount the sync
			// adjustment leaves on it.
			ServiceAgreement_DTO securityDSaDto = depositSA.getDTO();
			securityDSaDto.setTotalAmountToBill(new Money("0.01"));
			depositSA.setDTO(securityDSaDto);
			// Each call gets the amount left by the one before, and a later stage runs only if
			// more than 0.01 remains. Whichever branch is taken, one off-cycle bill is built from
			// the adjustments created so far.
			BigDecimal amountleftAfterLpsc = getLpscSA(amountToBeDistibuted);
			logger.info("amount after lpsc sa distribution " + amountleftAfterLpsc);
			if (amountleftAfterLpsc.compareTo(amount) == 1) {
				BigDecimal leftAmountAfterSubsa = distributeAmountInSubSa(accountId.getIdValue(), amountleftAfterLpsc);
				logger.info("amount after sub sa distribution " + leftAmountAfterSubsa);
				if (leftAmountAfterSubsa.compareTo(amount) == 1) {
					logger.info("logic for excess credit distribution start");
					amtleftAfterExcessSa = getExcessSA(leftAmountAfterSubsa);
					logger.info("all amount has distrubted");
					logger.info("amount left after distribution is " + amtleftAfterExcessSa);
					// create offcylce bill
					logger.info("Creating offcycle for lpsc, subsa and excess credit sa only");
					createOffcycleBill();
				} else {
					// create offcylce bill
					logger.info("Creating offcycle for lpsc and subsa sa only");
					createOffcycleBill();
				}
			} else {
				// create offcylce bill
				logger.info("Creating offcycle for lpsc sa only");
				createOffcycleBill();
			}
		} else {
			// Nothing is adjusted or billed when the freed amount is 0.01 or less. For example, a
			// payoff of 0.02 leaves exactly 0.01, which is not above the threshold.
			logger.info("security amount is less or equal to than 0.01");
		}

	}

	/**
	 * Generation must come before completion, because the generator id returned by the add is the
	 * one the update marks COMPLETE.
	 */
	private void createOffcycleBill() {
		String offCycleId = generateOffCycleBillL(accountId, getswapedAdjId());
		completeOffCycleBill(accountId.getIdValue(), offCycleId);

	}

	/**
	 * Scans every SA of the account. When several qualify, the last one returned by the query is
	 * kept.
	 */
	private void getSeciritySA() {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());

		Iterator<ServiceAgreement> i = saQuery.list().iterator();
		while (i.hasNext()) {
			ServiceAgreement serviceAgreement = i.next();
			// An SA qualifies on service type M, a cash-deposit special role, and active or
			// reactivated status.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()
					&& (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())) {
				depositSA = serviceAgreement;
			}
		}
		logger.info("deposite id is >>>>" + depositSA.getId());
	}

	/**
	 * Takes the first SA whose type code ends in -LPSC and, if its balance is positive, transfers
	 * up to that balance from the remainder. Example: with a remainder of 499.99, a balance of
	 * 120.00 transfers 120.00 and returns 379.99, while a balance of 600.00 transfers 499.99 and
	 * returns 0.00.
	 */
	private BigDecimal getLpscSA(BigDecimal remainingAmount) {
		BigDecimal bdRemAmt = remainingAmount;
		ServiceAgreement lpscSa = null;
		BigDecimal lpscCurrentAmt = null;
		// Get the service agreements for the account
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());
		Iterator<ServiceAgreement> i = saQuery.list().iterator();
		while (i.hasNext()) {
			ServiceAgreement serviceAgreement = i.next();
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
				lpscSa = serviceAgreement;
				break;
			}
		}
		// transfer adjustment on LPSC SA
		logger.info("LPSC SA is >>>>>>>>>>" + lpscSa.getId());

		lpscCurrentAmt = lpscSa.getCurrentBalance().getAmount();
		logger.info("Lpsc Sa current amount is " + lpscCurrentAmt);

		// A zero or credit balance gets nothing, and the remainder is returned unchanged. A
		// remainder of 0.01 or less also gets no transfer.
		if (lpscCurrentAmt.compareTo(new BigDecimal("0.00")) == 1) {
			if ((bdRemAmt.compareTo(amount) == 1) && (bdRemAmt.compareTo(lpscCurrentAmt) >= 0)) {
				createTransferAdjustment(lpscSa, XFER_ADJ_TYP, lpscCurrentAmt.toString(), depositSA);
				bdRemAmt = bdRemAmt.subtract(lpscCurrentAmt);
			} else if ((bdRemAmt.compareTo(amount) == 1) && (bdRemAmt.compareTo(lpscCurrentAmt) < 0)) {
				createTransferAdjustment(lpscSa, XFER_ADJ_TYP, bdRemAmt.toString(), depositSA);
				bdRemAmt = bdRemAmt.subtract(bdRemAmt);
			}
		}
		return bdRemAmt;
	}

	/**
	 * Uses the first SA whose type code ends in -EXC and hands it the whole remainder, so the
	 * result is zero in both branches.
	 */
	private BigDecimal getExcessSA(BigDecimal remainingAmount) {
		BigDecimal bdRemAmt = remainingAmount;
		ServiceAgreement excSa = null;
		BigDecimal lpscCurrentAmt = null;
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());
		Iterator<ServiceAgreement> i = saQuery.list().iterator();
		while (i.hasNext()) {
			ServiceAgreement serviceAgreement = i.next();
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-EXC")) {
				excSa = serviceAgreement;
				break;
			}
		}
		// create new EXC SA if not exist on account
		if (notNull(excSa)) {
			logger.info("excess credit SA is >>>>>>>>>>" + excSa.getId());

			// Here lpscCurrentAmt holds the excess SA's balance. It is only logged and does not
			// cap the transfer.
			lpscCurrentAmt = excSa.getCurrentBalance().getAmount();
			logger.info("excess credit Sa current amount is " + lpscCurrentAmt);
			createTransferAdjustment(excSa, XFER_ADJ_TYP, remainingAmount.toString(), depositSA);
			bdRemAmt = bdRemAmt.subtract(remainingAmount);
		} else {
			// When the account has no excess SA, an active one is created. Its type code is chosen
			// from the account's division id: three listed divisions map to their own codes, and
			// any other division maps to PU-EXC.
			String discom = toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim();
			logger.info("*****discom**********" + discom);
			String satype = null;
			if (discom.equals("PVVNL")) {
				satype = "PV-EXC";
			} else if (discom.equals("MVVNL")) {
				satype = "MV-EXC";
			} else if (discom.equals("DVVNL")) {
				satype = "DV-EXC";

			} else {
				satype = "PU-EXC";
			}
			logger.info("final satype is " + satype);
			// creating new Excess credit sa
			ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
			saSd_DTO.setAccountId(toDoCase.getAccountId());
			saSd_DTO.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
			saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
			saSd_DTO.setServiceAgreementTypeId(
					new ServiceAgreementType_Id(toDoCase.getAccountId().getEntity().getDivisionId(), satype));
			saSd_DTO.setStartDate(getProcessDateTime().getDate());
			saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
			saSd_DTO.newEntity();
			// The id filled in by newEntity is used to load the SA entity that receives the
			// transfer.
			logger.info("new sa id is " + saSd_DTO.getId());
			createTransferAdjustment(saSd_DTO.getId().getEntity(), XFER_ADJ_TYP, remainingAmount.toString(), depositSA);
			bdRemAmt = bdRemAmt.subtract(remainingAmount);
		}

		return bdRemAmt;
	}

	/**
	 * Builds a frozen adjustment of the given type on adjSA for adjFee, dated the system date,
	 * with tradjSA as its transfer SA, and zero amounts disallowed. If reading the created
	 * adjustment throws, the trace is printed and null is returned.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee,
			ServiceAgreement tradjSA) {
		logger.info("transer of adj creating ");
		Adjustment adjustment = null;
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		AdjustmentType_Id adjTypeId = new AdjustmentType_Id(adjType);
		frozenAdj.setServiceAgreement(adjSA);
		frozenAdj.setAdjustmentType(adjTypeId.getEntity());
		frozenAdj.setAdjustmentAmount(new Money(adjFee));
		frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
		frozenAdj.setAllowZeroAmount(Bool.FALSE);
		frozenAdj.setTransferServiceAgreement(tradjSA);
		adjSA.createFrozenAdjustment(frozenAdj);
		try {
			adjustment = frozenAdj.getAdjustment();
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("Created ");
		return adjustment;

	}

	/**
	 * Calls the C1-CreateAdjustmentWithAppr business service. Any exception is printed and thrown
	 * again.
	 */
	@Override
	public String createAdjustment(String adjSA, String adjType, String adjFee) {
		String adjustment_Id = null;
		try {
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);
			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();
			// valueOf evaluates the path against the response root and gives an empty string when
			// no adjustmentId is present.
			adjustment_Id = root.valueOf("adjustmentId");
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
		return adjustment_Id;
	}

	/**
	 * Walks SAs of the account that have a relation id other than a single space, ordered by their
	 * type's bill print priority. Only SAs with a positive current balance take part, and the
	 * remaining amount is updated after each transfer.
	 */
	private BigDecimal distributeAmountInSubSa(String accountId, BigDecimal remainingAmt) {
		BigDecimal bigDecimalRemAmt = remainingAmt;
		PreparedStatement prepareStmt = null;
		ServiceAgreement subsaId = null;
		BigDecimal subsaAmt = null;
		logger.info("remaning amount for all sub sa is " + remainingAmt);
		// Rows whose relation id is a single space are excluded, and rows are ordered by the SA
		// type's bill print priority flag.
		prepareStmt = createPreparedStatement(
				" select sa.sa_type_cd SATYPE, sa.sa_id SAID from ci_sa sa, ci_sa_type satp where satp.sa_type_cd = sa.sa_type_cd "
						+ " and sa.sa_rel_id != ' ' and sa.acct_id = :acctId " + " order by satp.bill_prt_prio_flg ");
		prepareStmt.bindString("acctId", accountId, "ACCT_ID");
		List<SQLResultRow> subsaList = prepareStmt.list();
		if (subsaList.size() > 0) {
			for (SQLResultRow row : subsaList) {
				String saType = row.getString("SATYPE");
				String saIdVal = row.getString("SAID");
				logger.info("satype is " + saType + " and Sa id is " + saIdVal);
				subsaId = new ServiceAgreement_Id(saIdVal).getEntity();
				// Scale 2 keeps the balance comparable with the remainder and fixes its form in
				// the transfer amount string.
				subsaAmt = subsaId.getCurrentBalance().getAmount().setScale(2);
				logger.info("sub sa current balance is " + subsaAmt);
				if (subsaAmt.compareTo(new BigDecimal("0.00")) > 0) {
					// Example: a remainder of 379.99 with SA balances of 200.00 and then 300.00
					// transfers 200.00 and then 179.99, leaving 0.00. Any later SA gets nothing,
					// because 0.00 is not above 0.01.
					if ((bigDecimalRemAmt.compareTo(amount) == 1) && (bigDecimalRemAmt.compareTo(subsaAmt) >= 0)) {
						logger.info("calling transfer adjustment for satype " + saType);
						createTransferAdjustment(subsaId, XFER_ADJ_TYP, subsaAmt.toString(), depositSA);
						bigDecimalRemAmt = bigDecimalRemAmt.subtract(subsaAmt);
						continue;
					}
					else if ((bigDecimalRemAmt.compareTo(amount) == 1) && (bigDecimalRemAmt.compareTo(subsaAmt) < 0)) {
						logger.info("calling transfer adjustment for satype " + saType);
						createTransferAdjustment(subsaId, XFER_ADJ_TYP, bigDecimalRemAmt.toString(), depositSA);
						bigDecimalRemAmt = bigDecimalRemAmt.subtract(bigDecimalRemAmt);
					}
				}
			}
			return bigDecimalRemAmt;
		}

		return bigDecimalRemAmt;
	}

	/**
	 * Collects distinct ids of frozen adjustment FTs that sit on the account's SAs, are not yet on
	 * a bill, and were created after the account's latest bill. Because of the join on ci_bill and
	 * the max subquery, an account with no bill yields an empty list.
	 */
	private List<Adjustment_Id> getswapedAdjId() {
		logger.info("<<<<<<<<<Fetching all swaped adjustment>>>>>>>>");
		List<Adjustment_Id> adjustment_Id = new ArrayList<>();
		PreparedStatement preparedStatement = createPreparedStatement(
				"select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId and "
			  + " FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID "
			  + " and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill"
			  + " \t\twhere BILL.ACCT_ID=:acctId) ");
		preparedStatement.bindId("acctId", toDoCase.getAccountId());
		List<SQLResultRow> adjList = preparedStatement.list();
		for (SQLResultRow row : adjList) {
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info("adjustment_Id>>>> " + row.get("ADJ_ID").toString().trim());
		}
		logger.info("adjustment_Ids size " + adjustment_Id.size());
		return adjustment_Id;
	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object in PENDING status that lists each
	 * adjustment. Cutoff, accounting and bill dates are all the system date, and estimates are
	 * disallowed. Returns the generator id read from the add response.
	 */
	private String generateOffCycleBillL(Account_Id accountId, List<Adjustment_Id> adjustment_Id) {
		logger.info("<<<<<<<<<start of the generateOffCycleBillL>>>>>>>>>>>");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		// Start creating xml
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Iterator<Adjustment_Id> itr = adjustment_Id.iterator();
		while (itr.hasNext()) {
			Adjustment_Id adjId = itr.next();
			logger.info("adjustmentId " + adjId.getIdValue());
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
		}
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		logger.info(offCycleBillDocReq.asXML().toString());
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		// End Document creation
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		logger.info("start of the generateOffCycleBillL" + offCycleGeneratorId);
		return offCycleGeneratorId;
	}

	/**
	 * Updates the same generator to COMPLETE, stamping it with the process date-time. The update
	 * response is not read.
	 */
	private void completeOffCycleBill(String acctId, String offCycleGeneratorId) {
		logger.info("complete offcycle bill start");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		// start creating xml
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId);
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		logger.info(
				"off cycle bill completed date time>>>>>" + getProcessDateTime().toString());
		updateRequestRoot.addElement("statusDateTime").addText(getProcessDateTime().toString());

		// end creating xml and executing respective BO
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("complete offcycle bill end");

	}
}
