/*
 * Runs when a case enters a status and moves the balances of an account's old master service
 * agreements, and of the SAs related to them, onto the current master SA's group. It then moves
 * the account's open UI_DISC case to PDCOCANCEL. invoke first builds SaList, which maps a
 * two-character SA type prefix to an SA id for the current master and its related SAs. It then
 * asks getMasterSA for older master SAs that are closed, stopped, reactivated or canceled. For
 * each old master it gathers that group's balances and posts an XFER transfer adjustment for each
 * non-zero balance, to the new group's SA with the same prefix or, when no prefix matches, to the
 * current master. P-type SAs with open financial transactions are handled the same way once, keyed
 * by the second and third characters of their type code, and setCase must run before invoke
 * because invoke reads the case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CmTransAmntOldSAtoNewSA_Impl extends CmTransAmntOldSAtoNewSA_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * logger to print the logs for the code
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmTransAmntOldSAtoNewSA_Impl.class);
	/**
	 * Set by setCase; invoke reads the account from it, so it must be set before invoke runs.
	 */
	ToDoCase toDoCase;
	Account_Id acctId;
	String saId = null;
	String subSaId2 = null;
	String subSaId1 = null;
	String subSaIdType1 = null;
	String subSaIdType2 = null;
	String pdSaIdType = null;
	String pdSa = null;
	/**
	 * The account's current master SA, found through the shared business component; any transfer
	 * whose prefix has no match in SaList goes to it.
	 */
	ServiceAgreement_Id currentMasterSAId;
	String masterSaIDLatest = null;
	String masterSaIDOld = null;
	HashMap<String, String> hm = new HashMap<String, String>();
	/**
	 * Maps a trimmed two-character SA type prefix to an SA id for the current master and its
	 * related SAs; every transfer target is looked up here.
	 */
	HashMap<String, String> SaList = new HashMap<String, String>();
	/**
	 * Keyed by characters two and three of a P-type SA type code, holding the total balance of the
	 * last SA read for that key; it has the same keys as pdSaIdList.
	 */
	HashMap<String, BigDecimal> pdSaAmount = new HashMap<String, BigDecimal>();
	/**
	 * Holds, for each pdSaAmount key, the SA id whose balance is stored there; that SA becomes the
	 * transfer source.
	 */
	HashMap<String, String> pdSaIdList = new HashMap<String, String>();
	String caseStatusCd1 = null;
	String ui_Disc_case_Id = null;
	HashMap<String, BigDecimal> SaAmount = new HashMap<String, BigDecimal>();
	/**
	 * Filled by getMasterSA and never cleared in this class, so each call appends to what earlier
	 * calls left.
	 */
	ArrayList<String> masterSaList = new ArrayList<String>();
	CmCommonBusinessComp_Impl commomBusinessComp=null;
	/**
	 * Scratch value that is overwritten by each balance read.
	 */
	BigDecimal totalAmount = new BigDecimal("0");
	BigDecimal currentAmt = new BigDecimal("0");
	String masterSaTypeCd=null;
	String masterSaTypeCd2=null;


	public String getNextCaseStatus() {
		// if we want to change the status we can give status code here
		return null;
	}

	public String getNextTransCondition() {
		// if we want to change the select transition here we can give condition id here
		return null;
	}

	/**
	 * Returns null like the two getters above, giving no auto-transition value.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * Empty: the original status is neither kept nor used by invoke.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * Order matters: SaList must be complete for the current group before any old group is
	 * processed, because every transfer target is looked up in it.
	 */
	public void invoke() {
		
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		 acctId = toDoCase.getAccountId();
		// getting master Sa detail
		CharacteristicType_Id charId = new CharacteristicType_Id("MASTERSA");
		// The shared component's getMasterSA, not this class's method of the same name, supplies
		// the current master; a null result would fail on the next line.
		currentMasterSAId = commomBusinessComp.getMasterSA(acctId, charId.getEntity());

		// block for add error if MasterSA is not active
		if (!currentMasterSAId.getEntity().getStatus().isActive()) {
			addError(MessageRepository.checkActiveSA());
		}

		// getting the SA type and balance of the master service agreement
		masterSaTypeCd = currentMasterSAId.getEntity().getServiceAgreementType().fetchIdSaType()
				.substring(0, 2);
		// Example: a master whose SA type code starts with AB is stored under key AB; a type code
		// shorter than two characters would throw at substring.
		SaList.put(masterSaTypeCd.trim(), currentMasterSAId.getIdValue());
		ServiceAgreementBalanceData saBalanceDataMaster = currentMasterSAId.getEntity().getFinancialBalances();
		totalAmount = saBalanceDataMaster.getTotalAmount().getAmount();
		
		SaAmount.put(currentMasterSAId.getIdValue(), totalAmount);
		
		// ***** Start getting sub SA for Master SA *****

		PreparedStatement prepSaQuery = createPreparedStatement(
				"select SA_ID,SA_TYPE_CD from CI_SA where sa_rel_id=(select SA_REL_ID from CI_SA_REL where sa_id =:saId)");
		// Related SAs are the ones sharing the SA_REL_ID that CI_SA_REL records for the master;
		// with no relation row the subquery yields null and the loop adds nothing.
		prepSaQuery.bindString("saId", currentMasterSAId.getIdValue().toString(), "SA_ID");
		logger.info("Prepared Stmt" + prepSaQuery);
		if (prepSaQuery != null) {
			List<SQLResultRow> rows = prepSaQuery.list();
			for (SQLResultRow row : rows) {
				subSaId1 = row.getString("SA_ID");
				subSaIdType1 = row.getString("SA_TYPE_CD").substring(0, 2);
				// A later related SA with the same prefix replaces an earlier one, so only the
				// last row's SA receives transfers for that prefix.
				SaList.put(subSaIdType1.trim(), subSaId1.trim());
				ServiceAgreement_Id subSaIdNew1 = new ServiceAgreement_Id(subSaId1);
				ServiceAgreementBalanceData saBalanceData = subSaIdNew1.getEntity().getFinancialBalances();
				currentAmt = saBalanceData.getCurrentAmount().getAmount();
				totalAmount = saBalanceData.getTotalAmount().getAmount();
				SaAmount.put(subSaId1.trim(), totalAmount);

			}
		}
		// ***** End getting sub SA for Master SA *****

		CharacteristicType_Id charId1 = new CharacteristicType_Id("MASTERSA");
		// The returned list is ignored; the loop reads the masterSaList field that this call
		// fills.
		getMasterSA(acctId, charId1.getEntity());
		Iterator<String> masterSaItr = masterSaList.iterator();
		boolean pdTransferred = false;
		while (masterSaItr.hasNext()) {
			// Created fresh for each old master, so the prefixes and balances of one old group
			// never carry into the next.
			HashMap<String, String> SaList2 = new HashMap<String, String>();
			HashMap<String, BigDecimal> SaAmount2 = new HashMap<String, BigDecimal>();
			masterSaIDOld = masterSaItr.next();
			ServiceAgreement_Id masterSaOld1 = new ServiceAgreement_Id(masterSaIDOld);
			masterSaTypeCd = masterSaOld1.getEntity().getServiceAgreementType().fetchIdSaType()
					.substring(0, 2);
			// The old master is itself a transfer source and is keyed like its related SAs, so its
			// balance can go to the new group's SA with the same prefix.
			SaList2.put(masterSaTypeCd.trim(), masterSaOld1.getIdValue());
			ServiceAgreementBalanceData saBalanceDataMaster1 = masterSaOld1.getEntity().getFinancialBalances();
			totalAmount = saBalanceDataMaster1.getTotalAmount().getAmount();
			SaAmount2.put(masterSaOld1.getIdValue(), totalAmount);
			// Getting sub sa for Master sa
			PreparedStatement prepSaQuery1 = createPreparedStatement(
					"select SA_ID,SA_TYPE_CD from CI_SA where sa_rel_id=(select SA_REL_ID from CI_SA_REL where sa_id =:saId)");
			prepSaQuery1.bindString("saId", masterSaIDOld, "SA_ID");
			if (prepSaQuery1 != null) {
				List<SQLResultRow> rows = prepSaQuery1.list();
				for (SQLResultRow row : rows) {
					subSaId2 = row.getString("SA_ID");
					subSaIdType2 = row.getString("SA_TYPE_CD").substring(0, 2);
					SaList2.put(subSaIdType2.trim(), subSaId2.trim());
					// SaList2 keeps only the last SA id for each prefix.
					ServiceAgreement_Id subSaIdNew1 = new ServiceAgreement_Id(subSaId2);
					ServiceAgreementBalanceData saBalanceData = subSaIdNew1.getEntity().getFinancialBalances();
					currentAmt = saBalanceData.getCurrentAmount().getAmount();
					totalAmount = saBalanceData.getTotalAmount().getAmount();
					SaAmount2.put(subSaId2.trim(), totalAmount);
				}
			}
			totalAmount = new BigDecimal("0");

			// getting the account's P-type SAs that still have an open current amount
			ArrayList<String> pdSaTypeCdList = new ArrayList<String>();
			// The query returns one row per financial transaction, not per SA. Only transactions
			// with a positive current amount are included. It depends only on the account, so its
			// transfers are made for the first old master SA only.
			PreparedStatement pdSA = createPreparedStatement("select sa.SA_ID,sa.SA_TYPE_CD,ft.TOT_AMT from ci_ft ft "
					+ ",ci_sa sa  where sa.SA_ID=ft.SA_ID and sa.SA_TYPE_CD like 'P%'  and sa.ACCT_ID=:acctId and ft.CUR_AMT>0");
			pdSA.bindId("acctId", acctId);
			if (pdSA != null && !pdTransferred) {
				pdTransferred = true;
				List<SQLResultRow> pdSaRows = pdSA.list();
				for (SQLResultRow rowPd : pdSaRows) {
					// Example: type code PXY9 gives PXY and key XY, which is matched against
					// SaList's two-character prefixes, so the balance goes to the new group's SA
					// whose type starts with XY; the trimmed code needs at least three characters.
					pdSaIdType = rowPd.getString("SA_TYPE_CD").trim().substring(0, 3);
					pdSa = rowPd.getString("SA_ID");
					if (!pdSaTypeCdList.contains(pdSaIdType.substring(1,3))) pdSaTypeCdList.add(pdSaIdType.substring(1,3));
					totalAmount = new ServiceAgreement_Id(pdSa).getEntity().getFinancialBalances().getTotalAmount().getAmount();
					// For each key, the balance of the last SA read wins. pdSaTypeCdList holds
					// each key once.
					pdSaAmount.put(pdSaIdType.substring(1,3), totalAmount);
					pdSaIdList.put(pdSaIdType.substring(1,3), pdSa);
				}
			
				for (String pdSaType : pdSaTypeCdList) {
					String amnt = pdSaAmount.get(pdSaType).toString();
					// A balance is skipped only when its string form is 0.00; any other value is
					// passed to the transfer as that string.
					if(!amnt.equalsIgnoreCase("0.00")) {
					if (SaList.containsKey(pdSaType.trim())) {
						// The arguments are the source SA, the code XFER, the amount and the
						// target SA, the same order as in every transfer call here.
						commomBusinessComp.createTransferAdjustment(new ServiceAgreement_Id(pdSaIdList.get(pdSaType)).getEntity(),
								"XFER", amnt, new ServiceAgreement_Id((String) SaList.get(pdSaType)).getEntity());
					} else {
						commomBusinessComp.createTransferAdjustment(new ServiceAgreement_Id(pdSaIdList.get(pdSaType)).getEntity(),
								"XFER", amnt, new ServiceAgreement_Id((String) currentMasterSAId.getIdValue()).getEntity());
					}
					}

				}
			  
			}

			for (String saId2 : SaAmount2.keySet()) {
				// Each SA of the old group is visited once, with its own amount and prefix.
				ServiceAgreement oldSa = new ServiceAgreement_Id(saId2).getEntity();
				String saType = oldSa.getServiceAgreementType().fetchIdSaType().substring(0, 2).trim();
				String amnt = SaAmount2.get(saId2).toString();
				if(!amnt.equalsIgnoreCase("0.00")) {
				// The SaList2 check always passes, because every SA's prefix was also put into
				// SaList2.
				if (SaList.containsKey(saType.trim()) && SaList2.containsKey(saType.trim())) {
					commomBusinessComp.createTransferAdjustment(oldSa,
							"XFER", amnt, new ServiceAgreement_Id((String) SaList.get(saType)).getEntity());
				} else {
					// Prefixes that the new group lacks fall back to the current master, so every
					// old balance that passes the 0.00 check is posted to some SA.
					commomBusinessComp.createTransferAdjustment(oldSa,
							"XFER", amnt, new ServiceAgreement_Id((String) currentMasterSAId.getIdValue()).getEntity());
				}
				}
			}

		}

		/*
		 * ...........Cancelling the case with status of PDCOCANCEL
		 *
		 */

		PreparedStatement QueryforCase = createPreparedStatement(
				"select case_status_cd , case_id from ci_case where case_type_cd='UI_DISC' and acct_id=:acctId and CASE_COND_FLG='OPEN'");
		QueryforCase.bindString("acctId", acctId.getIdValue(), "ACCT_ID");
		// Only the first open UI_DISC case returned is moved, and any others stay as they are.
		if (QueryforCase.firstRow() != null) {
			caseStatusCd1 = (QueryforCase.firstRow().getString("CASE_STATUS_CD"));
			ui_Disc_case_Id = (QueryforCase.firstRow().getString("CASE_ID"));
			String currentCaseStatus = caseStatusCd1.trim();
			String nextCaseStatus = null;
			{
				nextCaseStatus = "PDCOCANCEL";
				BusinessServiceInstance bsInstance = null;
				BusinessServiceDispatcher bsDispatcher = null;
				bsInstance = BusinessServiceInstance.create("CM_CASE_UPDATE");
				bsInstance.getFieldAndMDForPath("caseID").setValue(ui_Disc_case_Id.trim());
				bsInstance.getFieldAndMDForPath("caseStatusCd").setValue(currentCaseStatus);
				bsInstance.getFieldAndMDForPath("nextStatusCd").setValue(nextCaseStatus);
				bsInstance = BusinessServiceDispatcher.execute(bsInstance);

			}
		}
	}

	/**
	 * Returns true as soon as any characteristic on the SA's type has the given characteristic
	 * type id (trimmed, case-insensitive) and the value Y in either case; it returns false when
	 * none does, including when the type has no characteristics.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {

		for (Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType()
				.getCharacteristics().asSet().iterator(); saTypeCharItr.hasNext();) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Appends to masterSaList each SA of the account whose service type id is E, whose SA type
	 * passes isValidSAType for masterSA, and whose status is closed, stopped, reactivated or
	 * canceled, so an active master is left out.
	 */
	public List getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID"); 
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// Rows arrive sorted on start date with direction -1, and invoke handles the old masters
		// in the order they are added here.
		saQuery.orderBy("start_date",-1);
		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue()
						.trim();
				if ("E".equalsIgnoreCase(serviceType)) {
					if (isValidSAType(saId, masterSA)) {
						eligibleSAId = saId;
						if (eligibleSAId.getEntity().getStatus().isClosed()
								|| eligibleSAId.getEntity().getStatus().isStopped()
								|| eligibleSAId.getEntity().getStatus().isReactivated()
								|| eligibleSAId.getEntity().getStatus().isCanceled()) {
							count++;
							masterSaList.add(eligibleSAId.getIdValue());
						}
					}
				}
			}
		}
		return (masterSaList);
	}

}
