/*
 * Closes a load-enhancement case named by CASE_ID in the input header. It reads the case's TOTLOAD
 * characteristic, writes that value as the SANCKW contract quantity on the account's service
 * agreement, and zeroes SANCKVA and SANCBHP. It then moves the case to CLOSED and appends a
 * status-transition log entry. read stores its working values in instance fields, and
 * updateSanctionLoad depends on utilitySA being set first. The CASE_STATUS_CD response field
 * carries SUCCESS or FAILURE.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * WSS Load Change Close Case Service
 * 
 *
 */
public class CmCloseCaseService extends CmCloseCaseService_Gen {
	
	private static Logger logger = LoggerFactory.getLogger(CmCloseCaseService.class);
	public static final String LOADUNIT = "LOADUNIT";
	/**
	 * Characteristic type code whose value on the case holds the new total load.
	 */
	public static final String TOTLOAD = "TOTLOAD";
	
	/**
	 * Per-call state filled in by read; updateSanctionLoad reads utilitySA from here rather than
	 * taking it as a parameter.
	 */
	CCBUtils ccbUtils = null;
	String caseId = null;
	BigDecimal totLoad = null;
	String caseStatus = null;
	ServiceAgreement utilitySA = null;
	DataElement rootElement = null;
	

	/**
	 * Constructor
	 */
	public CmCloseCaseService() {
		super();
	}
	
	/**
	 * close the case
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		ccbUtils = new CCBUtils();
		CharacteristicType loadcharacteristicType = new CharacteristicType_Id(TOTLOAD).getEntity();
		// When notNull rejects the trimmed id, nothing is put into rootElement, so the response is
		// empty rather than FAILURE.
		caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID).trim();
		logger.info(" caseId >>>>>>>>>> "+caseId);
		
		if (notNull(caseId)) {
			ToDoCase toDoCase = new ToDoCase_Id(caseId).getEntity();
			// The case type comes from the current status, so the CLOSED status below is looked up
			// under the same case type.
			CaseType caseType = toDoCase.getCaseStatus().getId().getCaseType();
			
			String totLoadStr = ccbUtils.getCaseCharVal(loadcharacteristicType, toDoCase);
			String loadUnit = "KW";
			
			// Appended to getSAId's query, so only service agreements with status flag 20 or 50
			// are considered.
			String saQueryCondition = " and CSA.SA_STATUS_FLG in ('20', '50')";
			String saId = ccbUtils.getSAId(toDoCase.getAccountId().getEntity(),saQueryCondition);
			
			utilitySA = new ServiceAgreement_Id(saId).getEntity();
			
			// Failures in the load update, status change or log creation become FAILURE here.
			// Failures in the entity and service agreement lookups above propagate out of read.
			try {
				if (notNull(totLoadStr)) {
					
					// A non-numeric characteristic value throws here and is reported as FAILURE.
					// In that case the status change below does not happen.
					totLoad = new BigDecimal(totLoadStr);
					// For example, TOTLOAD "15" sets SANCKW to 15 and sets SANCKVA and SANCBHP to
					// 0. When the characteristic is empty, all three are left unchanged.
					updateSanctionLoad(totLoad,loadUnit);
					updateSanctionLoad(BigDecimal.ZERO,"KVA");
					updateSanctionLoad(BigDecimal.ZERO,"BHP");
				}
				
				ToDoCase_DTO toDoCaseDto = toDoCase.getDTO();
				// Both the status code and the case condition are set to CLOSED before the DTO is
				// written back.
				toDoCaseDto.setCaseStatusId(new CaseStatus_Id(caseType, "CLOSED"));
				toDoCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
				toDoCase.setDTO(toDoCaseDto);
				createCaseLog(toDoCase, caseType.getId());
				caseStatus="SUCCESS";
			} catch (Exception e) {
				logger.info("Errror >>>>>>>>"+e.getMessage());
				caseStatus="FAILURE";
				e.printStackTrace();
			}
			
			rootElement.put(STRUCTURE.CASE_STATUS_CD, caseStatus);
		}
			return rootElement;
	}
	
	/**
	 * Prefixes the uppercased unit with SANC, so "kva" becomes "SANCKVA". Every contract quantity
	 * of utilitySA with that trimmed type code is updated, and each effective-dated row is changed
	 * separately. With no match, nothing changes.
	 */
	private void updateSanctionLoad(BigDecimal sanctionLoad, String contQType) {
		logger.info("************* Inside updateSanctionLoad Start *********************");
		contQType = "SANC" + contQType.toUpperCase();
		Iterator<ServiceAgreementContractQuantity> saCont = utilitySA.getContractQuantities().asSet().iterator();
		
		while (saCont.hasNext()) {
			ServiceAgreementContractQuantity saContQuant = saCont.next();
			
			if (saContQuant.getId().getContractQuantityTypeId().getEntity().getId().getIdValue().toString().trim().equals(contQType.toString().trim())) {
				// The id is rebuilt from the service agreement, the type and the row's effective
				// date, and the entity is fetched again through it for the DTO update.
				ServiceAgreementContractQuantity_Id saCon = new ServiceAgreementContractQuantity_Id
				(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new ContractQuantityType_Id(contQType)
						, saContQuant.fetchIdEffectiveDate());
				ServiceAgreementContractQuantity_DTO saDto = saCon.getEntity().getDTO();
				saDto.setContractQuantity(sanctionLoad);
				saCon.getEntity().setDTO(saDto);
				logger.info("************* Inside updateSanctionLoad updated *********************");
			}
		}
		logger.info("************* Inside updateSanctionLoad End *********************");
	}
	
	/**
	 * Builds a new child log entry on the case and persists it with newEntity.
	 */
	protected void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		logger.info("************* Inside createCaseLog Start *********************");
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// The entry takes the sequence after the case's last log entry (1 when it has none).
		BigInteger sequence = BigInteger.ONE;
		for (Iterator<CaseLog> caseLogs = toDoCase.getLogs().iterator(); caseLogs.hasNext();) {
			sequence = caseLogs.next().getId().getSequence().add(BigInteger.ONE);
		}
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, sequence);
		caseLogDto.setId(caseLogId);
		// The timestamp and user come from the running service context.
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		// The logged status is CLOSED under case type WSS_LOAD_ENH, independent of the caseTypeId
		// argument.
		caseLogDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id("WSS_LOAD_ENH"), "CLOSED"));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		
		caseLogDto.newEntity();

		logger.info("************* Inside createCaseLog End *********************");
	}
}
