/*
 * Adds contract-rider terms to two service agreements of a case's account: one whose type carries
 * the FSA flag characteristic and one carrying the master flag. setCase runs before invoke, which
 * reads the account from the stored case and skips accounts in customer class AGRI. For other
 * accounts, getServiceAgreementIdList lists the live agreements newest first, and getEligibleSAId
 * with isValidSAType picks each target. invoke then reads the characteristic values whose type
 * code equals the FSA agreement's type code. Each value names a bill factor and gives a date range
 * in its description, and createSAContractRiders writes a term for each agreement whose range runs
 * past its start.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.batch.CmUploadEstDataWAM;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmCreateMasterSA_Impl extends CmCreateMasterSA_Gen implements
ExitStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke reads the account from it, so setCase has to be called first.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Filled from the stored case at the start of each invoke.
	 */
	Account_Id accId = null;
	private static final Logger logger = LoggerFactory.getLogger(CmUploadEstDataWAM.class);

	@Override
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;

	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		ServiceAgreement_Id masterSAId 			= null;
		ServiceAgreement_Id FSASaId 			= null;
		BillFactor billFactorUpdated			= null;
		Date startDateCompairFSA 				= null;
		Date startDateCompairMst 				= null;
		Date latestDateFsa 						= null;
		Date latestDateMst 						= null;

		accId = toDoCase.getAccountId();
		String FSASaChar	 						= null; 


		// get the details for determining the Customer Category
		String custCatg = accId.getEntity().getCustomerClass().getId().getIdValue().trim();
		logger.info("custCatg = " + custCatg);

		// Accounts whose customer class code is AGRI, ignoring case and padding, get no riders.
		if(!("AGRI".equalsIgnoreCase(custCatg.trim()))) {
			List<ServiceAgreement_Id> saIdList = getServiceAgreementIdList(toDoCase.getAccountId());
			if(isNull(saIdList)) {
				addError(MessageRepository.validSANotFound(toDoCase.getAccountId().toString().trim()));
			}
			// The FSA agreement is the newest eligible one, because the list is ordered by start
			// date, descending.
			FSASaId = getEligibleSAId(saIdList, getFSASaCharType());        
			logger.info("FSASaId is :" + FSASaId);
			if(notNull(FSASaId)) {
				startDateCompairFSA = FSASaId.getEntity().getStartDate();  
				FSASaChar = FSASaId.getEntity().getServiceAgreementType().fetchIdSaType().trim();
				// The master agreement is chosen from the same list, separately from the FSA
				// choice. One agreement can match both if its type carries both flags set to Y.
				masterSAId = getEligibleSAId(saIdList, getMasterSACharType());
				logger.info("masterSAId is :" + masterSAId);
				if(isNull(masterSAId)) {
					addError(MessageRepository.requiredValues("Master Service Agreement Id"));
				}
				startDateCompairMst = masterSAId.getEntity().getStartDate();
				// The characteristic type code here is the FSA agreement's type code. The valid
				// values of that characteristic type therefore act as the list of bill factors to
				// apply, with each CHAR_VAL being a bill factor code.
				PreparedStatement pstFinQuery = createPreparedStatement("SELECT char_val, descr FROM ci_char_VAL_L "
						+ "WHERE char_type_cd = :charTypeCd");
				pstFinQuery.bindString("charTypeCd", FSASaId.getEntity().getServiceAgreementType().fetchIdSaType().trim(), "CHAR_TYPE_CD");
				List<SQLResultRow> rows = pstFinQuery.list();
				if(rows.size() > 0) {
					for(SQLResultRow seqrow1 : rows) {
						String billFactor = seqrow1.getString("CHAR_VAL").toString().trim();
						BillFactor_Id billFactor2 = new BillFactor_Id(billFactor);
						billFactorUpdated = billFactor2.getEntity();
						String desc = seqrow1.getString("DESCR").toString().trim();
						// DESCR holds two dd-MM-yyyy dates. Characters 0 to 9 give the start, the
						// character at index 10 is skipped as a separator, and everything from
						// index 11 on is the end.
						String startDate = desc.substring(0, 10);
						logger.info("startDate is :" + startDate);
						String endDate = desc.substring(11);
						logger.info("endDate is :" + endDate);
						DateFormat formatter = new DateFormat("dd-MM-yyyy");
						Date convertedFstDate = null;
						Date convertedLstDate = null;
						// If either date fails to parse, the stack trace is printed and continue
						// skips the row, so the remaining rows are still processed.
						try {
							convertedFstDate = Date.fromString(startDate, formatter);
							convertedLstDate = Date.fromString(endDate, formatter);

							// Each rider starts at the later of the agreement's start and the
							// range start. An agreement that began after the range opened uses its
							// own start. When the two dates are equal, the range start is used,
							// because isAfter is strict.
							if(startDateCompairFSA.isAfter(convertedFstDate)) {
								latestDateFsa = startDateCompairFSA;
								logger.info("latestDateFsa is :" + latestDateFsa);
							} else {
								latestDateFsa  = convertedFstDate;
								logger.info("latestDateFsa is :" + latestDateFsa);
							}

							if(startDateCompairMst.isAfter(convertedFstDate)) {
								latestDateMst = startDateCompairMst;
								logger.info("latestDateMst is :" + latestDateMst);
							} else {
								latestDateMst  = convertedFstDate;
								logger.info("latestDateMst is :" + latestDateMst);
							}
						} catch(Exception ex) {
							ex.printStackTrace();
							continue;
						}
						// A rider is written only when the range end is strictly after the chosen
						// start, so a range that ended on or before that start is skipped. The FSA
						// and master checks are independent of each other.
						if(convertedLstDate.isAfter(latestDateFsa)) {		    			
							createSAContractRiders(FSASaId.getEntity(),billFactorUpdated,ContractTermTypeLookup.constants.CONTRACT_RIDER,latestDateFsa,convertedLstDate);
						}

						if(convertedLstDate.isAfter(latestDateMst)) {
							createSAContractRiders(masterSAId.getEntity(),billFactorUpdated,ContractTermTypeLookup.constants.CONTRACT_RIDER,latestDateMst,convertedLstDate);
						}  	
					}                    
				}
			}
		}
	}

	/**
	 * Returns null, not an empty list, when the account has no agreement in status active, pending
	 * stop or pending start. Otherwise it returns the ids ordered by start date, newest first.
	 */
	public List<ServiceAgreement_Id> getServiceAgreementIdList(Account_Id account_Id) {
		List<ServiceAgreement_Id> saIdList = null;
		StringBuilder fetchServiceAgreement = new StringBuilder() ;

		fetchServiceAgreement.append(" from ServiceAgreement sa ");
		fetchServiceAgreement.append(" where sa.account =:accountId ");
		fetchServiceAgreement.append(" and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart) ");

		Query<QueryResultRow> getSAIdForAccount = createQuery(fetchServiceAgreement.toString());
		getSAIdForAccount.bindId("accountId", (StringId)account_Id);
		getSAIdForAccount.bindLookup("statFlgActive", ServiceAgreementStatusLookup.constants.ACTIVE);
		getSAIdForAccount.bindLookup("statFlgPdStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		getSAIdForAccount.bindLookup("statFlgPdStart", ServiceAgreementStatusLookup.constants.PENDING_START);
		getSAIdForAccount.addResult("saId", "sa.id");
		getSAIdForAccount.addResult("startdate", "sa.startDate");
		// The direction -1 sorts descending, which makes callers that take the first match pick
		// the most recently started agreement.
		getSAIdForAccount.orderBy("startdate", -1);

		if(getSAIdForAccount.listSize()>0)
			saIdList = getSAIdForAccount.list("saId", ServiceAgreement_Id.class);

		return saIdList;
	}

	/**
	 * Walks the list in order and returns the first agreement whose type has service type code E
	 * (case-insensitive) and carries the given characteristic set to Y. It returns null when
	 * nothing matches or the list is empty.
	 */
	public ServiceAgreement_Id getEligibleSAId(List<ServiceAgreement_Id> saIdList, CharacteristicType saTypeChar) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;

		if (saIdList.size() > 0) {
			Iterator<ServiceAgreement_Id> saListItr = saIdList.iterator();
			while (saListItr.hasNext()) {
				saId = saListItr.next();
				String serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if(serviceType.equalsIgnoreCase("E")) {
					if(isValidSAType(saId,saTypeChar)) {
						eligibleSAId = saId;
						break;
					}
				}
			}
		}
		return eligibleSAId;
	}

	/**
	 * Compares each characteristic on the agreement's type with charType by trimmed,
	 * case-insensitive id, and also requires the value Y. A matching type with any other value
	 * does not count.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType) {

		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();

		while (saTypeCharItr.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")){
				return true;
			}
		}

		return false;
	}

	/**
	 * Creates a contract term for the SA with the given bill factor, term type and date range.
	 * 
	 * @param serviceAgreement        SA for which the contract term will be created
	 * @param billFactor              Bill factor of the contract term
	 * @param contractTermTypeLookup  Contract term type
	 * @param startDate               Start date of Contract Term
	 * @param endDate                 End date of Contract Term
	 */	

	private void createSAContractRiders(ServiceAgreement serviceAgreement, BillFactor billFactor,
			ContractTermTypeLookup contractTermTypeLookup, Date startDate, Date endDate){
		// The start date is part of the contract term id, together with the agreement, bill factor
		// and term type.
		ServiceAgreementContractTerm_Id saContractTermId = new ServiceAgreementContractTerm_Id(serviceAgreement, billFactor, contractTermTypeLookup, "", startDate); 
		ServiceAgreementContractTerm_DTO saContractTermDTO = new ServiceAgreementContractTerm_DTO();
		saContractTermDTO.setId((EntityId)saContractTermId);
		saContractTermDTO.setEndDate(endDate);
		saContractTermDTO.setVersion(0L);
		// Only newEntity adds the term; the setters before it just fill the DTO.
		saContractTermDTO.newEntity();
	} 
}
