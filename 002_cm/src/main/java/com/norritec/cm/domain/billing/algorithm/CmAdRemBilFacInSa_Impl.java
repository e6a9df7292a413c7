/*
 * Adds a configured bill factor contract term to an account's master service agreement and its
 * related MT-type service agreement, end-dates that term, or leaves it unchanged. The choice
 * depends on premise characteristics, the customer class lists and the case's attribute data.
 * invoke drives the whole flow: it reads the case, parses the case's XML business object area,
 * reads premise characteristics, finds both agreements, queries their latest terms with the bill
 * factor and then picks one branch. Several helpers write instance fields as well as returning
 * values (getPremiseCharVal sets effDate, getMtaxsaId sets mtaxSaId, parseClob sets the attribute
 * fields), so invoke must call them before the branch logic reads those fields. The two inner
 * classes are record holders that parseClob instantiates.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/*
Case type enter status algorithm: adds the bill factor to the master SA and its MTAX SA,
or end-dates it there, depending on the premise location type, the government flag
and the customer class lists.
*/
public class CmAdRemBilFacInSa_Impl extends CmAdRemBilFacInSa_Gen implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmAdRemBilFacInSa_Impl.class);

	/**
	 * Set by setCase and read at the start of invoke, so setCase must run before invoke. The
	 * fields that follow hold per-invocation state, and invoke does not reset them when it starts.
	 */
	ToDoCase toDoCase = null;
	Date effDate = null;
	Premise_Id premId = null;
	ServiceAgreement_Id saId = null;
	ServiceAgreement_Id sactsaId = null;
	ServiceAgreementContractTerm_Id sactId = null;
	ServiceAgreementContractTerm_Id mtaxsactId = null;
	CmCommonBusinessComp_Impl commomBusinessComp = null;
	String attributeType = null;
	String attributeName = null;
	String boDefString = null;
	/**
	 * True only when the master SA's term with the bill factor that has the latest end date ends
	 * today or later.
	 */
	boolean existBilFactMSa = false;
	/**
	 * Same test as existBilFactMSa, applied to the MT-type SA found by getMtaxsaId.
	 */
	boolean existmTaxBilFactMSa = false;
	String caseType = null;
	String caseId = null;
	String boDefnClob = null;
	Date endDate = null;
	Date mtaxendDate = null;
	Date saStartDate = null;
	Map<String, String> charValues = null;
	String charValLocTyp = null;
	String govCharVal = null;
	/**
	 * The later of the premise location characteristic's effective date and the master SA start
	 * date.
	 */
	Date billFactEffDate = null;
	/**
	 * The later of billFactEffDate and the parsed rural date. The RURAL add branch uses it instead
	 * of billFactEffDate.
	 */
	Date billFactEffDateRural = null;
	String pTaxDate = null;
	String ruralDate = null;
	Date ruralpTaxDt = null;
	String CustClassSoft30list = null;
	String CustClassSoft40list = null;
	String effectiveDate = null;
	String custClass = null;
	Account_Id acctId = null;
	String[] listCustClassSoft30 = null;
	String[] listCustClassSoft40 = null;
	List<String> custClassSoft30List = null;
	List<String> custClassSoft40List = null;
	ServiceAgreement_Id mtaxSaId = null;
	
	ArrayList<CmAdRemBilFacInSa_Impl.AttrCorrListData> attrCorrArrayList = new ArrayList<AttrCorrListData>();
	AttrCorrListData attrCorrRecord = null;
	
	ArrayList<CmAdRemBilFacInSa_Impl.RegAttrCorrListData> regAttrCorrList = new ArrayList<RegAttrCorrListData>();
	RegAttrCorrListData regAttrCorrRecord = null;
	/**
	 * Becomes true when parseClob meets a registerList element.
	 */
	boolean regFlag = false;
	
	/**
	 * Compared with the parsed attributeType in the attribute-correction branch of invoke.
	 */
	private static String ATTR_TYP_COMM = "COMMERCIAL";
	
	
	/**
	 * Returns null, so this algorithm supplies no next status.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	/**
	 * Gathers inputs from the case, account and premise, then takes exactly one branch of the
	 * if/else chain near the end. The branches are checked in this order: Soft30 class means no
	 * change; Soft40 class with RURAL location means end-date; RURAL with CENTRAL government flag
	 * means end-date; an ATTR_CORR case with a non-commercial, non-MTAX attribute means no change;
	 * otherwise URBAN or RURAL adds any term that is missing. Errors are reported through
	 * addError.
	 */
	public void invoke() {

		caseId = this.toDoCase.getId().getIdValue();

		acctId = this.toDoCase.getAccountId();
		logger.info("acctId is" + acctId);

		premId = this.toDoCase.getPremiseId();
		logger.info("premId is" + premId);

		caseType = this.toDoCase.getDTO().getCaseStatusId().getCaseType().getId().getIdValue().trim();
		logger.info("caseType is" + caseType);

		ruralDate = getRuralDate().toString().trim();
		logger.info("ruralDate is" + ruralDate);

		// Identifies the master SA: getMasterSA accepts only SAs whose SA type has this
		// characteristic with value Y.
		CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");

		boDefnClob = this.toDoCase.getBoDefinitionArea();
		// Fills attributeType and attributeName, which only the ATTR_CORR branch reads.
		parseClob(boDefnClob);

		custClass = acctId.getEntity().getCustomerClass().getId().getIdValue().toString().trim();
		logger.info("custClass is" + custClass);
		
		
		// The split does not trim individual entries, so a parameter such as "A, B" yields " B",
		// which never equals a trimmed custClass. Entries must therefore be separated by bare
		// commas.
		custClassSoft30List = Arrays.asList(getCustClassSoft30().trim().split(","));

		logger.info("custClassSoft30List is" + custClassSoft30List);
		
		custClassSoft40List = Arrays.asList(getCustClassSoft40().trim().split(","));

		logger.info("custClassSoft40List is" + custClassSoft40List);
		

		// An empty map means the premise has no effective location characteristic. addError is
		// then called, and this method goes on running, with effDate still holding whatever value
		// it had before.
		charValues = getPremiseCharVal(getCharType(), premId);
		if (!charValues.isEmpty()) {
			charValLocTyp = charValues.get("charValue").toString().trim();

			logger.info("charValLocType******* " + charValLocTyp);

			String effectiveDate = charValues.get("effDate");
			// Keeps the first 10 characters of the date's string form, the yyyy-MM-dd part, so the
			// string must be at least that long.
			effectiveDate = effectiveDate.substring(0, 10);

			DateFormat format = new DateFormat("yyyy-MM-dd");

			// A parse failure is only printed. effDate then keeps the value getPremiseCharVal
			// stored, and ruralpTaxDt stays null if the failure came from the rural date.
			try {
				effDate = format.parseDate(effectiveDate);
				logger.info("effective Date******* " + effDate);

				ruralpTaxDt = format.parseDate(ruralDate);

			} catch (DateFormatParseException e) {
				e.printStackTrace();
			}
		} else {
			addError(MessageRepository.invalid("Characteristic Type of Location not found in premise"));

		}

		CharacteristicType_Id govtFlgTp = new CharacteristicType_Id(getGovtFlgCharType().getId().getIdValue().trim());

		CharacteristicType gvtFlg = govtFlgTp.getEntity();
		// Null when the premise has no effective government flag characteristic. The CENTRAL check
		// later puts the literal first, so a null value simply fails that check.
		govCharVal = getGovtCharVal(premId, gvtFlg);
		logger.info("charType gvtFlg Value is " + govCharVal);

		saId = getMasterSA(acctId, masterSaChar.getEntity());
		logger.info("saId is" + saId);

		// The whole decision block needs a master SA; without one, only the error further down is
		// raised.
		if (notNull(saId)) {
			
			// Sets and returns the mtaxSaId field; the value is read again by both add branches.
			mtaxSaId = getMtaxsaId(saId);
			
			saStartDate = saId.getEntity().getStartDate();
			logger.info("saStartDate is" + saStartDate);

			// The same bill factor id is bound in both contract-term queries below.
			BillFactor_Id billFactor = new BillFactor_Id(getBillfactor().trim());

			// Latest contract term with the bill factor on the master SA
			Query<ServiceAgreementContractTerm> bilFactQuery = createQuery(
					"from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:fcSaId and sact.id.billFactor=:billFac");
			bilFactQuery.bindId("fcSaId", saId);
			bilFactQuery.bindId("billFac", billFactor);

			bilFactQuery.addResult("endDate", "sact.endDate");
			bilFactQuery.addResult("said", "sact.id");
			// A descending order on end date makes firstRow the term that ends last.
			bilFactQuery.orderBy("endDate", -1);

			if (bilFactQuery.list().size() > 0) {
				QueryResultRow resultRow = (QueryResultRow) bilFactQuery.firstRow();

				sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");
				logger.info("sactId is" + sactId);

				endDate = (Date) resultRow.get("endDate");
				logger.info("endDate is" + endDate);
				
				// A term that ended before today counts as absent. For example, if its end date is
				// yesterday, existBilFactMSa stays false and the add branch creates a new term.
				if (endDate.isSameOrAfter(getSystemDateTime().getDate())) {
					existBilFactMSa = true;
					logger.info("existBilFactMSa exist");
				}
			}

			// for mtaxsaid

			Query<ServiceAgreementContractTerm> bilFactQuerymtax = createQuery(
					"from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:mtxSaId and sact.id.billFactor=:billFac");
			bilFactQuerymtax.bindId("mtxSaId", mtaxSaId);
			bilFactQuerymtax.bindId("billFac", billFactor);

			bilFactQuerymtax.addResult("endDate", "sact.endDate");
			bilFactQuerymtax.addResult("said", "sact.id");
			bilFactQuerymtax.orderBy("endDate", -1);

			if (bilFactQuerymtax.list().size() > 0) {
				QueryResultRow resultRow = (QueryResultRow) bilFactQuerymtax.firstRow();

				mtaxsactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");
				logger.info("mtaxsactId is" + mtaxsactId);

				mtaxendDate = (Date) resultRow.get("endDate");
				logger.info("mtaxendDate is" + mtaxendDate);

				if (mtaxendDate.isSameOrAfter(getSystemDateTime().getDate())) {
					existmTaxBilFactMSa = true;

					logger.info("existmTaxBilFactMSa exist");
				}

			}

			// Example: if the characteristic took effect after the SA started, the term starts at
			// the characteristic date; otherwise it starts at the SA start. Equal dates pick
			// effDate, which has the same value.
			if (effDate.isSameOrAfter(saStartDate)) {
				billFactEffDate = effDate;

				logger.info("billFactEffDate is equal to effDate");
			} else {
				billFactEffDate = saStartDate;
				logger.info("billFactEffDate is equal to saStartDate");
			}

			// for rural
			if (ruralpTaxDt.isSameOrAfter(billFactEffDate)) {
				// Example: a rural date later than billFactEffDate pushes the rural term start
				// forward to the rural date. Otherwise billFactEffDate is kept.
				billFactEffDateRural = ruralpTaxDt;
				logger.info("ruralpTaxDt is greater than billFactEffDate");
			}
			
			else {
				billFactEffDateRural = billFactEffDate;
			}

			// check if customer class exist in Sft para 30 list					
		      if (custClassSoft30List.contains(custClass.trim()))
		    			{
		    	  		// This branch comes first, so a Soft30 class blocks every add and end-date
		    	  		// below it, whatever the location type.
		    	  		logger.info("BillFactor will not be added custClass30" + custClass);

		    			}
		      
		    // else if customer class exist in Sft para 40 list  && charlocation=RURAL	   		
		      else if (custClassSoft40List.contains(custClass.trim()) && 
		    		    charValLocTyp.equalsIgnoreCase("RURAL"))
			{
		    	  	logger.info("BillFactor will not be added custClass40" + custClass);
		    	  // mastersa and end date bill factor 
		    	  	
		    	  if (existBilFactMSa) {
		    		  
		    		  // Only an existing term with a current or future end date is changed. Ending
		    		  // it at yesterday means it no longer covers today.
		    		  ServiceAgreementContractTerm_DTO saConTermDto = sactId.getEntity().getDTO();

						logger.info("saConTermDto ::(when custClass exist in sftPara 40 and locType is RURAL for MasterSA)" + saConTermDto);
		    		  
		    		  // Example: if the system date is D, the new end date is D minus one day.
		    		  saConTermDto.setEndDate(getSystemDateTime().getDate().addDays(-1));

		    		  sactId.getEntity().setDTO((DataTransferObject) saConTermDto);
			    		
		    	  }

				// mtaxsa and end bill factor
		    	if (existmTaxBilFactMSa) {
		    		

		    		ServiceAgreementContractTerm_DTO saConTermDto = (mtaxsactId
								.getEntity()).getDTO();

						logger.info("saConTermDto ::(when custClass exist in sftPara 40 and locType is RURAL for MtaxSA)" + saConTermDto);
			    		

			    		saConTermDto.setEndDate(getSystemDateTime().getDate().addDays(-1));

			    		(mtaxsactId
								.getEntity()).setDTO((DataTransferObject) saConTermDto);
			    		
			    	}
				
			} 
		      
		      else if (charValLocTyp.equalsIgnoreCase("RURAL")
					&& "CENTRAL".equalsIgnoreCase(govCharVal)) {
				// Reached only when the class is in neither Soft30 nor Soft40 with RURAL. A RURAL
				// premise whose government flag is CENTRAL has its current terms end-dated exactly
				// as in the Soft40 branch.
				logger.info("Bill Factor would not be added");

				if (existBilFactMSa) {

					ServiceAgreementContractTerm_DTO saConTermDto = sactId.getEntity()
							.getDTO();

					logger.info("saConTermDto ::(when locType is RURAL && govCharVal is CENTRAL for MasterSA)" + saConTermDto);
					
					saConTermDto.setEndDate(getSystemDateTime().getDate().addDays(-1));

					sactId.getEntity().setDTO((DataTransferObject) saConTermDto);
				}

				// mtaxsa and end bill factor
				if (existmTaxBilFactMSa) {

					ServiceAgreementContractTerm_DTO saConTermDto = (mtaxsactId
							.getEntity()).getDTO();

					logger.info("saConTermDto ::(when custClass exist in sftPara 40 and locType is RURAL for MtaxSA)" + saConTermDto);

					saConTermDto.setEndDate(getSystemDateTime().getDate().addDays(-1));

					mtaxsactId.getEntity().setDTO((DataTransferObject) saConTermDto);

				}

			}
			// attribute correction on a non-commercial, non-MTAX attribute needs no change
			
		    else if ("ATTR_CORR".equalsIgnoreCase(caseType.trim()) && !(this.attributeType.equals(ATTR_TYP_COMM)) && !(this.attributeName.equals("MTAX")))
		    {
			
		    	// attributeType and attributeName must be non-null for ATTR_CORR cases, because
		    	// equals is called on them. A commercial attribute, or an attribute named MTAX,
		    	// falls through to the add branches.
		    	logger.info("No need to Add or Update Bill Factor");
			
			}
			

			// add the bill factor where it does not exist yet, depending on the location type
			else if ("URBAN".equalsIgnoreCase(charValLocTyp.trim())) {

				// URBAN terms start at billFactEffDate, without the rural-date adjustment.
				logger.info("Bill Factor is being added in URBAN");

				if (existBilFactMSa) {

					logger.info("Bill Factor already exist on MasterSA");

				} else {

					ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();

					// The term key is the SA, the bill factor, the contract rider term type, an
					// empty string and the start date. A new term starting on the same date as an
					// existing key would collide with it.
					ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(saId,
							new BillFactor_Id(getBillfactor().trim()),
							ContractTermTypeLookup.constants.CONTRACT_RIDER, "", billFactEffDate);

					saConTermDto.setId(saConTermId);

					// New terms get this fixed end date.
					saConTermDto.setEndDate(new Date(2100, 1, 1));

					// Creates the term. The existence check above prevents a second current term
					// for the same bill factor on this SA.
					saConTermDto.newEntity();
					logger.info("Bill Factor is added at master sa_id");

				}

				if (existmTaxBilFactMSa) {

					logger.info("Bill Factor already exist on MtaxSAId");
				}

				else {

					// The MT-type SA gets a term only when it exists and is active or pending
					// start; otherwise the condition is only logged.
					if (notNull(mtaxSaId) && (mtaxSaId.getEntity().getStatus().isActive()
							|| mtaxSaId.getEntity().getStatus().isPendingStart())) {

						ServiceAgreementContractTerm_DTO saConTermDtoMtax = new ServiceAgreementContractTerm_DTO();

						ServiceAgreementContractTerm_Id saConTermMtaxId = new ServiceAgreementContractTerm_Id(mtaxSaId,
								new BillFactor_Id(getBillfactor().trim()),
								ContractTermTypeLookup.constants.CONTRACT_RIDER, "", billFactEffDate);

						saConTermDtoMtax.setId(saConTermMtaxId);

						saConTermDtoMtax.setEndDate(new Date(2100, 1, 1));

						saConTermDtoMtax.newEntity();
						logger.info("Bill Factor is added at MTax sa_id");

					}

					else {

						logger.info("mtaxSaId is not in Active and PendingStart Status ");
					}

				}

			}

			else if ("RURAL".equalsIgnoreCase(charValLocTyp.trim())) {

				// Same flow as URBAN, but both terms start at billFactEffDateRural. A location
				// value other than URBAN or RURAL matches no branch, so nothing changes.
				logger.info("Bill Factor is being added in RURAL");

				if (existBilFactMSa) {

					logger.info("Bill Factor already exist on MasterSA");

				} else {

					ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();

					ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(saId,
							new BillFactor_Id(getBillfactor().trim()),
							ContractTermTypeLookup.constants.CONTRACT_RIDER, "", billFactEffDateRural);

					saConTermDto.setId(saConTermId);

					saConTermDto.setEndDate(new Date(2100, 1, 1));

					saConTermDto.newEntity();
					logger.info("Bill Factor is added at master sa_id in rural");

				}

				if (existmTaxBilFactMSa) {

					logger.info("Bill Factor already exist on MtaxSAId");
				}

				else {

					if (notNull(mtaxSaId) && (mtaxSaId.getEntity().getStatus().isActive()
							|| mtaxSaId.getEntity().getStatus().isPendingStart())) {

						ServiceAgreementContractTerm_DTO saConTermDtoMtax = new ServiceAgreementContractTerm_DTO();

						ServiceAgreementContractTerm_Id saConTermMtaxId = new ServiceAgreementContractTerm_Id(mtaxSaId,
								new BillFactor_Id(getBillfactor().trim()),
								ContractTermTypeLookup.constants.CONTRACT_RIDER, "", billFactEffDateRural);

						saConTermDtoMtax.setId(saConTermMtaxId);

						saConTermDtoMtax.setEndDate(new Date(2100, 1, 1));

						saConTermDtoMtax.newEntity();
						logger.info("Bill Factor is added at MTax sa_id in rural");

					}

					else {
						logger.info("mtaxSaId is not in Active and PendingStart Status ");

					}

				}

			}

		} else {
			// Raised when getMasterSA returns null, that is, when the account has no SA of service
			// type E whose SA type has the master characteristic set to Y.
			addError(MessageRepository.invalid("Active or PendingStart MasterSaId not found"));

		}

	}

	/**
	 * Walks the account's SAs from newest to oldest start date. It returns the first SA with
	 * service type E, a qualifying SA type and active or pending-start status. If no qualifying SA
	 * is active or pending start, the last qualifying one seen (the oldest) is returned whatever
	 * its status. Example: with qualifying SAs A (newer, stopped) and B (older, stopped), it
	 * returns B.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0l) {
			List<QueryResultRow> rows = saQuery.list();

			for (QueryResultRow row : rows) {

				saId = (ServiceAgreement_Id) row.get("sa_id");

				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();

				// Only service type E is considered; SAs of any other service type are skipped.
				if ("E".equalsIgnoreCase(serviceType)) {

					Boolean validSaType = isValidSAType(saId, masterSA);
					if (validSaType) {
						eligibleSAId = saId;

						if (eligibleSAId.getEntity().getStatus().isActive()
								|| eligibleSAId.getEntity().getStatus().isPendingStart()) {
							count++;

							return eligibleSAId;
						}

					}

				}

			}
			return eligibleSAId;
		}

		return eligibleSAId;

	}

	/**
	 * Returns true as soon as any characteristic on the SA's type matches the given characteristic
	 * type (trimmed, case-insensitive) with value Y. It returns false when nothing matches,
	 * including when the type has no characteristics.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {

		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();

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
	 * Native SQL selects SAs that share a relationship id with the given SA and whose type code
	 * starts with MT. Only the first row is used, and when there are several matches their order
	 * is not fixed by the query. The result is stored in mtaxSaId and that field is returned.
	 */
	private ServiceAgreement_Id getMtaxsaId(ServiceAgreement_Id serviceAgreement_Id) {

		StringBuffer qryBuffer1 = new StringBuffer();

		String mtSaId = null;

		qryBuffer1.append(
				"select SA_ID AS MTAX_SA_ID from ci_sa where sa_rel_id IN (SELECT sa_rel_id FROM ci_sa_rel WHERE SA_ID=:saId) AND sa_type_cd LIKE 'MT%'");

		PreparedStatement preparedStatement = createPreparedStatement(qryBuffer1.toString());
		preparedStatement.bindId("saId", serviceAgreement_Id);

		SQLResultRow row = preparedStatement.firstRow();

		if (notNull(row)) {
			mtSaId = row.getString("MTAX_SA_ID");

			mtaxSaId = new ServiceAgreement_Id(mtSaId);
		}
		return mtaxSaId;

	}
	
	/**
	 * Reads attributeType and attributeName from the root attributeCorrData element. The values
	 * can come from its direct children or from children of attrCorrValList and registerList, and
	 * a value found later in document order overwrites an earlier one. Any exception, including
	 * one from a null or malformed string, is swallowed, which leaves the fields as they were.
	 */
	private void parseClob(String clobString) {
	
	String attrValStr = clobString;
	
	Node mainNode = null;
	String rootXPath = "attributeCorrData";
	
		try {
			XPathFactory factory = XPathFactory.newInstance();
			XPath xPath = factory.newXPath();
			XPathExpression xPathExpression = xPath.compile(rootXPath); 
			
			InputSource inputSource = new InputSource(new StringReader(attrValStr));
			// parse without DOCTYPE declarations so no external entities are resolved
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setNamespaceAware(true);
			// A document that declares a DOCTYPE fails to parse. The error is swallowed by the
			// catch below, so no attribute fields are set.
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			documentBuilderFactory.setExpandEntityReferences(false);
			Document document = documentBuilderFactory.newDocumentBuilder().parse(inputSource);
			// The relative XPath is evaluated against the document node, so it matches only a root
			// element with this name.
			Object result = xPathExpression.evaluate(document, XPathConstants.NODESET);
			NodeList nodes = (NodeList)result;
			NodeList childNodes = null;
			NodeList subChildNodes = null;
			for(int i =0; i<nodes.getLength(); i++){
				mainNode = nodes.item(i);
				childNodes = mainNode.getChildNodes();
				for(int j=0;j<childNodes.getLength();j++){
					
					// Direct child names are trimmed before comparison, while the nested names
					// below are compared exactly.
					if(childNodes.item(j).getNodeName().trim().equals("attributeType")){
						this.attributeType = childNodes.item(j).getTextContent();
					}
					if(childNodes.item(j).getNodeName().trim().equals("attributeName")){
						this.attributeName = childNodes.item(j).getTextContent();
					}
					if(childNodes.item(j).getNodeName().trim().equals("attrCorrValList")){
						subChildNodes = childNodes.item(j).getChildNodes();
						attrCorrRecord = new AttrCorrListData();
						
						for(int k =0;k<subChildNodes.getLength();k++){
							if(subChildNodes.item(k).getNodeName().equals("attributeType")){
								this.attributeType = subChildNodes.item(k).getTextContent();								
							} 
							if(subChildNodes.item(k).getNodeName().equals("attributeName")){
								this.attributeName = subChildNodes.item(k).getTextContent();								
							} 
						}  
					}
					if(childNodes.item(j).getNodeName().trim().equals("registerList")){
						// Marks that register data was present, even when the list has no
						// attribute elements.
						regFlag = true;
						regAttrCorrRecord = new RegAttrCorrListData();
						subChildNodes = childNodes.item(j).getChildNodes();
						for(int l=0;l<subChildNodes.getLength();l++){
							if(subChildNodes.item(l).getNodeName().equals("attributeType")){
								this.attributeType = subChildNodes.item(l).getTextContent();
								logger.info("attributeType"+this.attributeType);
							}
							if(subChildNodes.item(l).getNodeName().equals("attributeName")){
								this.attributeName = subChildNodes.item(l).getTextContent();
								logger.info("attributeName"+this.attributeName);
							}
						}
					}
				}
			}	
				
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Holds one register's correction values; parseClob creates an instance for each registerList
	 * element.
	 */
	private class RegAttrCorrListData {
		private String regId = null;
		private String oldVal = null;
		private String newVal = null;
		private String attrType = null;
		private String attrName = null;
		private String subAttrDescr = null;
		
		
		RegAttrCorrListData(){
			
		}		
		
		private String getNewVal() {
			return newVal;
		}
		private void setNewVal(String newVal) {
			this.newVal = newVal;
		}
		private String getOldVal() {
			return oldVal;
		}
		private void setOldVal(String oldVal) {
			this.oldVal = oldVal;
		}
		private String getRegId() {
			return regId;
		}
		private void setRegId(String regId) {
			this.regId = regId;
		}
		private String getAttrName() {
			return attrName;
		}
		private void setAttrName(String attrName) {
			this.attrName = attrName;
		}
		private String getAttrType() {
			return attrType;
		}
		private void setAttrType(String attrType) {
			this.attrType = attrType;
		}
		private String getSubAttrDescr() {
			return subAttrDescr;
		}
		private void setSubAttrDescr(String subAttrDescr) {
			this.subAttrDescr = subAttrDescr;
		}
		
	
		
	}
	
	/**
	 * Returns the trimmed predefined value of the premise's effective characteristic of the given
	 * type, or null when the premise has none.
	 */
	private String getGovtCharVal(Premise_Id premId, CharacteristicType charType) {

		String charValue = null;
		PremiseCharacteristic pChar = premId.getEntity().getEffectiveCharacteristic(charType);
		if (notNull(pChar)) {
			charValue = pChar.getCharacteristicValue().trim();

		}

		return charValue;

	}
	
	/**
	 * Returns a map with keys charValue and effDate for the premise's effective characteristic of
	 * the given type, or an empty map if there is none. The value is read from the adhoc,
	 * predefined or foreign-key column depending on the type's kind, and the effective date is
	 * also stored in the effDate field. Example: a predefined value of URBAN gives charValue URBAN
	 * and effDate as that characteristic's effective date in string form.
	 */
	private Map<String, String> getPremiseCharVal(CharacteristicType characteristicType, Premise_Id premise_Id) {
		Map<String, String> charValues = new HashMap<String, String>();
		PremiseCharacteristic premiseCharacteristic = premise_Id.getEntity()
				.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		// Stays empty if the characteristic type is none of the three kinds checked below.
		String charValue = "";
		if (notNull(premiseCharacteristic)) {

			charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
					effDate = premiseCharacteristic.fetchIdEffectiveDate();
				}

				else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = premiseCharacteristic.getCharacteristicValue().trim();
					effDate = premiseCharacteristic.fetchIdEffectiveDate();
				}
				else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
					effDate = premiseCharacteristic.fetchIdEffectiveDate();
				}

				charValues.put("charValue", charValue);
							
				charValues.put("effDate", effDate.toString());

			}

			logger.info("charValues are:" + charValues);

		}
		
		return charValues;
	}
	
	/**
	 * Holds one attribute correction entry; parseClob creates an instance for each attrCorrValList
	 * element.
	 */
	private class AttrCorrListData {
		private String attrType = null;
		private String attrName = null;
		private String loadUnit = null;
		private String subAttrDescr = null;
		private String oldVal = null;
		private String newVal = null;
		private String effDateOld = null;
		private String effDateNew = null;
		private String startDate = null;
		
		
		AttrCorrListData(){
			
		}
		
		private String getEffDateNew() {
			return effDateNew;
		}
		private void setEffDateNew(String effDateNew) {
			this.effDateNew = effDateNew;
		}
		private String getEffDateOld() {
			return effDateOld;
		}
		private void setEffDateOld(String effDateOld) {
			this.effDateOld = effDateOld;
		}
		private String getLoadUnit() {
			return loadUnit;
		}
		private void setLoadUnit(String loadUnit) {
			this.loadUnit = loadUnit;
		}
		private String getNewVal() {
			return newVal;
		}
		private void setNewVal(String newVal) {
			this.newVal = newVal;
		}
		private String getOldVal() {
			return oldVal;
		}
		private void setOldVal(String oldVal) {
			this.oldVal = oldVal;
		}
		private String getStartDate() {
			return startDate;
		}
		private void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		private String getSubAttrDescr() {
			return subAttrDescr;
		}
		private void setSubAttrDescr(String subAttrDescr) {
			this.subAttrDescr = subAttrDescr;
		}
		private String getAttrName() {
			return attrName;
		}
		private void setAttrName(String attrName) {
			this.attrName = attrName;
		}
		private String getAttrType() {
			return attrType;
		}
		private void setAttrType(String attrType) {
			this.attrType = attrType;
		}

	}
	
	
}
