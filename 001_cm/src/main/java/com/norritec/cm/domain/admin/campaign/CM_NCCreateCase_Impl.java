package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 *
 * Order completion algorithm for new connections.
 *
 * This creates a Case of the configured case type.
 * It copies the order fields to the corresponding case characteristic values
 * and sets fixed characteristics on the account and the case
 */
public class CM_NCCreateCase_Impl extends CM_NCCreateCase_Gen implements CampaignOrderCompletionAlgorithmSpot {
    

    /**
     * Set only by setOrder and read throughout invoke and its helpers.
     */
    private Order order;
    /**
     * Never assigned in this class; case status ids are computed on demand by getCaseStatus.
     */
    CaseStatus_Id caseStatusId;
    /**
     * Assigned in invoke from getCaseType's result and later read by getNewConnectionCaseType to
     * pick the TYPCON effective date.
     */
    CaseType_Id caseTypeId;
    /**
     * The case created by invoke; setCharValue, postData and setTypconCharValue key their
     * characteristics on its id or account, so it must exist before they run.
     */
    ToDoCase toDoCase;
    /**
     * Reused by both getCaseType and postData; each call replaces the statement before binding and
     * listing it.
     */
    PreparedStatement selectStatement;
    /**
     * Per-row scratch values written by postData and passed to setCharValue.
     */
    String charFlg = null;
    BigInteger seqNum;
    /**
     * Overwritten by postData (for TYPCON) and by every setCharValue call, so it holds whichever
     * field was read last.
     */
    OrderField ordField;
    CharacteristicType_Id characteristicType_Id;
    CaseCharacteristic_Id caseCharId;
    /**
     * Set by getCaseType to the trimmed connection-service field value; postData reads it to
     * decide whether supply start and end dates are copied.
     */
    String typeService = null;
    /**
     * Filled from an order field in invoke; left null when no matching field exists, which skips
     * the town check.
     */
    String town = null;
    /**
     * Filled from the order field with sequence 10 and read by postData to decide whether loom
     * characteristics are copied.
     */
    String consumerType = null;
    /**
     * Only assigned when postData meets a TYPCON row; setTypconCharValue writes whatever it holds.
     */
    String typconCharVal;
    /**
     * Value of the WSSFLAG order field, read at the start of invoke.
     */
    String wssFlag = null;
	CCBUtils ccbUtils = null;   
	private static final String WSSFLAG= "WSSFLAG";
	Logger logger = LoggerFactory.getLogger(CM_NCCreateCase_Impl.class);
	/**
	 * Trimmed campaign code of the current order; every campaign comparison in invoke is
	 * case-insensitive against it.
	 */
	String campaign = null;
	
    @Override
    public void setOrder(Order arg0) {
        // Must run before invoke, since invoke dereferences the order straight away.
        this.order = arg0;
    }


    @Override
    public void invoke() {
    	
		ccbUtils = new CCBUtils();
		campaign = order.getCampaign().getId().getIdValue().trim();
		logger.info("Checking wss flag >>>>>>>>> ");
    	// Reads the value of the order field with sequence 53 under the WSSFLAG characteristic
    	// type through the shared utility class.
    	wssFlag = ccbUtils.getOrderFieldData(order.getId().getIdValue(),"53",new CharacteristicType_Id(WSSFLAG).getEntity());
    	logger.info("After getting wss flag >>>>>>>>> "+ wssFlag);
    	// Starts false, so campaigns outside the four listed below always go on to full
    	// processing.
    	boolean  isCaseFromWss = false;
    	// Only these four campaigns consult the WSS flag.
    	if (campaign.equalsIgnoreCase("NEWCON-MVVNL") || campaign.equalsIgnoreCase("NEWCON-DVVNL") || campaign.equalsIgnoreCase("NEWCON-PVVNL") || campaign.equalsIgnoreCase("NEWCON-PUVNL"))
    	{
    	// checkWssFlag returns false only when the flag equals "NO", ignoring case. For
    	// NEWCON-MVVNL with flag "YES" the result is true, and invoke then does nothing more.
    	isCaseFromWss = checkWssFlag(wssFlag,campaign);
    	}
    	// Every later step, including case creation, sits inside this branch.
    	if(!isCaseFromWss)
    	{
    	logger.info("inSide If isCaseFromWss ");
    	// For this group of campaigns the field with sequence 44 decides which start-date rule
    	// applies, and the town comes from field 52; every other campaign uses one start-date rule
    	// and takes the town from field 54.
    	if( campaign.equalsIgnoreCase("NEWCON-DVVNL") || campaign.equalsIgnoreCase("NEWCON-MVVNL") || campaign.equalsIgnoreCase("NEWCON-PVVNL") || campaign.equalsIgnoreCase("NEWCON-PUVNL") || campaign.equalsIgnoreCase("NEWCON-POWPU")
             || campaign.equalsIgnoreCase("NEWCON-POWPV") || campaign.equalsIgnoreCase("NEWCON-POWMV") 
        	 || campaign.equalsIgnoreCase("NEWCON-POWDV")  || campaign.equalsIgnoreCase("NEWCON_SS_DV") || campaign.equalsIgnoreCase("NEWCON_SS_PU") || campaign.equalsIgnoreCase("NEWCON_SS_PV") || campaign.equalsIgnoreCase("NEWCON_SS_MV") 
        	 || campaign.equalsIgnoreCase("NEWCON-MV10G") || campaign.equalsIgnoreCase("NEWCON-PV10G") || campaign.equalsIgnoreCase("NEWCON-PU10G") || campaign.equalsIgnoreCase("NEWCON-DV10G"))
        {	
        logger.info("Iterate order Field >>>>>>");
          // A single pass over the order fields, picking out sequences 44, 52 and 10; a sequence
          // missing from the order leaves the matching variable unchanged.
          for (OrderField orderField : order.getFields()) {
        	// Sequences are compared as decimal strings, so "44" matches only the sequence whose
        	// value is exactly 44.
        	if (orderField.getId().getSequence().toString().equalsIgnoreCase("44")) {
        		String typeOfConnect = null;
                  typeOfConnect = orderField.getCharacteristicValue();
                // When field 44 has no value, neither date rule is applied in this branch.
                if (notNull(typeOfConnect))
                    if (typeOfConnect.trim().equalsIgnoreCase("DV_OLD_CASE") || typeOfConnect.trim().equalsIgnoreCase("MV_OLD_CASE") ||
                    		typeOfConnect.trim().equalsIgnoreCase("PV_OLD_CASE")  || typeOfConnect.trim().equalsIgnoreCase("PU_OLD_CASE")) {
                  	 // Old-case connection types need a start date strictly before today: a start
                  	 // date of today makes isSameOrAfter true and raises the error.
                  	 if ( (this.order.getStartDate().isSameOrAfter(getSystemDateTime().getDate()))) {
                           addError(MessageRepository.invalidOldCaseStartDate());
                       }
                    } else {
                    	 // All other connection types need the start date to be exactly today; a
                    	 // date one day earlier or later raises invalidOrderStartDate.
                    	 if (this.order.getStartDate().isAfter(getSystemDateTime().getDate()) || this.order.getStartDate().isBefore(getSystemDateTime().getDate())) {
                          addError(MessageRepository.invalidOrderStartDate());
                      }
                    }
            }
        	     if (orderField.getId().getSequence().toString().equalsIgnoreCase("52")) {
                	town = orderField.getCharacteristicValue().trim();
                }
                if (orderField.getId().getSequence().toString().equalsIgnoreCase("10")) {
                	consumerType = orderField.getCharacteristicValue().trim();
                	logger.info("Consumer Type :: "+consumerType);
                }
        }
        logger.info("Iterated for loop to iterate order Field >>>>>>");
        }
        else {
            // Campaigns outside the group always need the order to start today, whatever the
            // connection type.
            if (this.order.getStartDate().isAfter(getSystemDateTime().getDate()) || this.order.getStartDate().isBefore(getSystemDateTime().getDate())) {
                addError(MessageRepository.invalidOrderStartDate());
            }
        	   for (OrderField orderField : order.getFields()) {
        	     if (orderField.getId().getSequence().toString().equalsIgnoreCase("54")) {
                	town = orderField.getCharacteristicValue().trim();
                }
                if (orderField.getId().getSequence().toString().equalsIgnoreCase("10")) {
                	consumerType = orderField.getCharacteristicValue().trim();
                	logger.info("Consumer Type :: "+consumerType);
                }
        	}
           
        }

        // getCaseType also stores the connection-service value in typeService, which postData
        // reads later.
        String caseType = getCaseType(order);
        // An order without the connection-service field, or whose value names none of the
        // configured case types, has no case type to create.
        if (isNull(caseType)) {
            addError(MessageRepository.noConnectionType());
        }
        caseTypeId = new CaseType_Id(caseType);
        logger.info("Create Case called >>>>>>>>>>>>> ");
        // The case must exist before the log, the town lookup and postData, because all of them
        // use its id or premise.
        toDoCase = createCase(order, caseTypeId);
        logger.info("Case Create >>>>>>>>>>>>> ");
        // Adds the CREATED log entry with the case type's initial status.
        createCaseLog(toDoCase, caseTypeId);
		logger.info("Case Log Create >>>>>>>>>>>>> ");
		// the sub-division office of the premise lists the towns the order may name
		String value = null;
		ServicePointCharacteristic town2SPChar = null;
		ServicePointCharacteristic town1SPChar = null;
		ServicePointCharacteristic town3SPChar = null;
		ServicePointCharacteristic town4SPChar = null;
		ServicePointCharacteristic town5SPChar = null;
		 // The premise's SDOFICE characteristic holds, in its first foreign key, the id of a
		 // service point whose TOWN1 to TOWN5 characteristics list the towns for that office.
		 CharacteristicType	sdOfice = new CharacteristicType_Id("SDOFICE").getEntity();
		 PremiseCharacteristic premChar = toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(sdOfice);
	        if (notNull(premChar)) {
	        	value = premChar.getCharacteristicValueForeignKey1();
	             ServicePoint sp = new ServicePoint_Id(value).getEntity();
	        	 // A foreign key that leads to no service point raises invalidSDOValue.
	        	 if(notNull(sp))
        		   {
             	  CharacteristicType town1 = new CharacteristicType_Id("TOWN1").getEntity();
            	  CharacteristicType town2 = new CharacteristicType_Id("TOWN2").getEntity();
            	  CharacteristicType town3 = new CharacteristicType_Id("TOWN3").getEntity();
             	  CharacteristicType town4 = new CharacteristicType_Id("TOWN4").getEntity();
            	  CharacteristicType town5 = new CharacteristicType_Id("TOWN5").getEntity();
            	     town1SPChar = sp.getEffectiveCharacteristic(town1);
            	     town2SPChar = sp.getEffectiveCharacteristic(town2);
            	     town3SPChar = sp.getEffectiveCharacteristic(town3);
            	     town4SPChar = sp.getEffectiveCharacteristic(town4);
            	     town5SPChar = sp.getEffectiveCharacteristic(town5);
            	     
            	        // The office service point must also carry an effective DIV
            	        // characteristic, or invalidSDOValue is raised.
            	        CharacteristicType div =new CharacteristicType_Id("DIV").getEntity();
     					ServicePointCharacteristic spChar = sp.getEffectiveCharacteristic(div);	
     					if(isNull(spChar)){
     						addError(MessageRepository.invalidSDOValue());
     					}
        		   }
	        	 else{
	        		  	addError(MessageRepository.invalidSDOValue());
	        	      }
	        	 
        	 }	   
	        	           // The town is valid when it equals any of the five TOWN values after
	        	           // trimming, ignoring case. For example, " Agra " matches a TOWN3 of
	        	           // "AGRA". When the premise has no SDOFICE characteristic all five stay
	        	           // null, so any non-null town raises invalidTown; a null town skips the
	        	           // check.
	        	           Bool isValidTown = Bool.FALSE;  
	        	           if(notNull(town)) {
	        	           if(notNull(town1SPChar) && town.trim().equalsIgnoreCase(town1SPChar.getCharacteristicValue().trim()) )
	        	           {
	        	        	   isValidTown = Bool.TRUE;
	        	           }
	        	           if(notNull(town2SPChar) && town.trim().equalsIgnoreCase(town2SPChar.getCharacteristicValue().trim()) )
	        	           {
	        	        	   isValidTown = Bool.TRUE;
	        	           }
	        	           if(notNull(town3SPChar) && town.trim().equalsIgnoreCase(town3SPChar.getCharacteristicValue().trim()) )
	        	           {
	        	        	   isValidTown = Bool.TRUE;
	        	           }
	        	           if(notNull(town4SPChar) && town.trim().equalsIgnoreCase(town4SPChar.getCharacteristicValue().trim()) )
	        	           {
	        	        	   isValidTown = Bool.TRUE;
	        	           }
	        	           if(notNull(town5SPChar) && town.trim().equalsIgnoreCase(town5SPChar.getCharacteristicValue().trim()) )
	        	           {
	        	        	   isValidTown = Bool.TRUE;
	        	           }
	        	           if(isValidTown.isFalse())
	        	           {
	        	        	   addError(MessageRepository.invalidTown());
	        	           }
	        	           }
		logger.info("Posing Order field information Case Char >>>");
        // Runs after getCaseType and the field loops because it reads typeService and
        // consumerType, and it sets typconCharVal for the TYPCON step below.
        postData(this.order);
        logger.info("Posted Order field information Case Char >>>");
        logger.info("activate SA >>>");
        // Activates the account's service agreements whose type qualifies through the PROCFEE
        // characteristic.
        activateSA();
        logger.info("activated SA >>>");
        updateCISDivAcct(this.order);
        logger.info("update CIS Div Acct  >>>");
        // Must follow postData, because it writes typconCharVal as the account's TYPCON
        // characteristic.
        getNewConnectionCaseType(this.order);
        logger.info("get New Connection Case Type >>>");
        // Added on every run that reaches this point.
        addWarning(MessageRepository.caseNavigationInfo());
        }

    }
    

    /**
     * Method to get the Initial status of the case
     * @param caseId
     * @return
     */
    private CaseStatus_Id getCaseStatus(CaseType_Id caseId) {
        // Returns the first status in the collection's iteration order whose condition is initial,
        // or null when the case type defines none.
        CaseTypeCaseStatues caseStatues = caseId.getEntity().getCaseStatues();
        Iterator caseStatusIterator = caseStatues.iterator();
        while (caseStatusIterator.hasNext()) {
            CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();
            if (caseStatus.getStatusCondition().isInitial())
                return new CaseStatus_Id(caseId, caseStatus.getId().getStatus());
        }
        return null;
    }

    /**
     * Method to create case
     * @param order
     * @return
     */
    private ToDoCase createCase(Order order, CaseType_Id caseId) {
        // Builds an open case for the order's account, person and premise, assigned to the current
        // user.
        ToDoCase_DTO caseDto = new ToDoCase_DTO();
        caseDto.setAccountId(order.fetchAccount().getId());
        caseDto.setPersonId(order.getPersonId());
        caseDto.setPremiseId(order.getPremiseId());
        caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
        logger.info("Get Case Status >>>>>>>");
        // getCaseStatus can return null when the case type has no initial status.
        caseDto.setCaseStatusId(getCaseStatus(caseId));
        logger.info("Set Case Status case dto >>>>>>>");
        caseDto.setUserId(getActiveContextUser().getId());
        caseDto.setContactPersonId(order.getPersonId());
        caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
        // Each phone overwrites the previous one, so the case keeps the last phone the iterator
        // returns; a person with no phones leaves the phone fields unset.
        PersonPhones pp = order.getPersonId().getEntity().getPhones();
        Iterator<PersonPhone> saItr = pp.iterator();
        while (saItr.hasNext()) {
            PersonPhone saChar = saItr.next();
            caseDto.setPhone(saChar.getPhone());
            caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
        }
        return caseDto.newEntity();
    }

    /**
     * Method to  create case log
     * @param toDoCase
     * @param caseId
     */
    private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseId) {
        // This loop only logs the existing log ids and changes nothing.
        ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
        Iterator caseLogIterator = toDoCaseLogs.iterator();
        while (caseLogIterator.hasNext()) {
            CaseLog caseStatus = (CaseLog) caseLogIterator.next();
            logger.info("caseStatus >>>>>>>> "+ caseStatus.getId());
        }
        CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
        // The new entry always uses log sequence 1.
        CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
        caseLogDto.setId(caseLogId);
        caseLogDto.setLogDateTime(getSystemDateTime());
        caseLogDto.setUserId(getActiveContextUser().getId());
        caseLogDto.setCaseStatusId(getCaseStatus(caseId));
        caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
        caseLogDto.newEntity();
    }

    /**
     * Method to get the case type 
     * 
     * @param order
     * @return
     */
    private String getCaseType(Order order) {
        String CType = null;
        System.out.println("");
        // Selects the campaign's field definitions whose sequence also appears among this order's
        // fields.
        selectStatement = createPreparedStatement("SELECT SEQ_NUM,CHAR_TYPE_CD FROM CI_CAMP_FLD_TYPE WHERE CAMPAIGN_CD=:campaign_cd and SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
        selectStatement.bindString("campaign_cd", order.getCampaign().getId().getIdValue(), "CAMPAIGN_CD");
        selectStatement.bindString("orderId", order.getId().getIdValue(), "ENRL_ID");

        List<SQLResultRow> rows = selectStatement.list();
        for (SQLResultRow seqrow1 : rows) {
            // Only the row for the connection-service characteristic type decides the case type.
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(getTypeConnectionService().getId().getIdValue().trim())) {
                OrderField ordField = new OrderField_Id(order.getId(), seqrow1.getInteger("SEQ_NUM")).getEntity();
                typeService = ordField.getCharacteristicValue().toString().trim();
                // The six comparisons run in turn and each match overwrites CType, so when two
                // configured case types share an id, the later check wins. A value matching none
                // leaves CType null.
                if (ordField.getCharacteristicValue().toString().trim().equalsIgnoreCase(getNewConnPermCaseType().getId().getIdValue().trim())) {
                    CType = getNewConnPermCaseType().getId().getIdValue();
                }
                if (ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewConnTempCaseType().getId().getIdValue().trim())) {
                    CType = getNewConnTempCaseType().getId().getIdValue();

                }
                if (ordField.getCharacteristicValue().toString().trim().equalsIgnoreCase(getNewConnPermTatkalCaseType().getId().getIdValue().trim())) {
                    CType = getNewConnPermTatkalCaseType().getId().getIdValue();
                }
                if (ordField.getCharacteristicValue().toString().trim().equalsIgnoreCase(getNewConnTempTatkalCaseType().getId().getIdValue().trim())) {
                    CType = getNewConnTempTatkalCaseType().getId().getIdValue();
                }
                if (ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewConnCampType().getId().getIdValue().trim())) {
                    CType = getNewConnCampType().getId().getIdValue();
                }
                if (ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewConnOldCaseType().getId().getIdValue().trim())) {
                    CType = getNewConnOldCaseType().getId().getIdValue();
                }
            }
        }return CType;
    }

    /**
     * This method will connect the new connection case char with order field data
     * 
     * @param order
     */
    private void postData(Order order) {
		
        // Joins each campaign field to its characteristic type to get the type flag, which decides
        // how setCharValue copies the value.
        selectStatement = createPreparedStatement("SELECT CT.SEQ_NUM,CT.CHAR_TYPE_CD,CTF.CHAR_TYPE_FLG FROM CI_CAMP_FLD_TYPE CT,CI_CHAR_TYPE CTF  WHERE (ctf.char_type_cd = ct.char_type_cd and CT.CAMPAIGN_CD=:campaign_cd) and CT.SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
        selectStatement.bindString("campaign_cd", order.getCampaign().getId().getIdValue(), "CAMPAIGN_CD");
        selectStatement.bindString("orderId", order.getId().getIdValue(), "ENRL_ID");

        List<SQLResultRow> rows = selectStatement.list();
        for (SQLResultRow seqrow1 : rows) {
            String cValue = null;
            // Every row overwrites seqNum and charFlg before the checks below read them.
            seqNum = seqrow1.getInteger("SEQ_NUM");
            charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

            // cValue is assigned inside each condition, so it always holds the char type id being
            // compared, and that id is passed to setCharValue on a match.
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTotalLoad().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypePlace().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypePhase().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getPurphaseSupply().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoadUnit().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypeConnectionService().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getNearSubstation().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStCode().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getCapacity().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStartProduction().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getRatio().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            // These characteristic types are matched by fixed code instead of configured ones.
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDOFICE")) {
                setCharValue(charFlg, seqNum, "SDOFICE");
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCL-ID")) {
                setCharValue(charFlg, seqNum, "ENCL-ID");
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCWORKC")) {
                setCharValue(charFlg, seqNum, "ENCWORKC");
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCNOC")) {
                setCharValue(charFlg, seqNum, "ENCNOC");
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCOWNER")) {
                setCharValue(charFlg, seqNum, "ENCOWNER");
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NUMOFENC")) {
                setCharValue(charFlg, seqNum, "NUMOFENC");
            }
            // TYPCON keeps the order field's raw value in typconCharVal for the later account
            // characteristic, besides posting it on the case.
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCON")) {
                ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
                typconCharVal = ordField.getCharacteristicValue();
                setCharValue(charFlg, seqNum, "TYPCON");
            }
            if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getConsumerType().getId().getIdValue().trim())) {
                setCharValue(charFlg, seqNum, cValue);
            }
            
            // loom characteristics are only posted for power loom consumers
            if(consumerType.equalsIgnoreCase("POWERLOOM")) {
            	   if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoom1().getId().getIdValue().trim())) {
                       setCharValue(charFlg, seqNum, cValue);
                   }
            	   if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoom2().getId().getIdValue().trim())) {
                       setCharValue(charFlg, seqNum, cValue);
                   }
            }
            // Supply start and end dates are copied only for temporary connection types, normal or
            // tatkal, as recorded in typeService.
            if( typeService.trim().equalsIgnoreCase(getNewConnTempCaseType().getId().getIdValue().trim()) || (typeService.trim().equalsIgnoreCase(getNewConnTempTatkalCaseType().getId().getIdValue().trim()))){
                if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStartDateSupply().getId().getIdValue().trim())) {
                    setCharValue(charFlg, seqNum, cValue);
                }
                if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getEndDateSupply().getId().getIdValue().trim())) {
                    setCharValue(charFlg, seqNum, cValue);
                }
            }
        }
        // Account Characteristic MIGCUST
        AccountCharacteristic_DTO acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();
        acctCharDTO.setCharacteristicValue("NC");
        order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO, new CharacteristicType_Id("MIGCUST"),getSystemDateTime().getDate());
        // Account Characteristic ADMFLG
        acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();                               
		acctCharDTO.setCharacteristicValue("N");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO,new CharacteristicType_Id("ADMFLG"), getSystemDateTime().getDate());
		// Case Characteristic APPNUM pointing to the order
		CaseCharacteristic_Id appNumChar_Id = new CaseCharacteristic_Id(new CharacteristicType_Id("APPNUM"), toDoCase.getId(), BigInteger.ZERO);
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		characteristic_DTO.setId(appNumChar_Id);
		characteristic_DTO.setCharacteristicValueForeignKey1(order.getId().getIdValue().trim());
		characteristic_DTO.newEntity();
    }

    /**
     * This method will set the new connection case characteristic value
     * 
     * @param charFlg
     * @param seqNum
     * @param cValue
     */
    
    void setCharValue(String charFlg, BigInteger seqNum, String cValue )
    {
        // Copies one order field, found by sequence, into a case characteristic of the given type.
        CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = null;
        CaseCharacteristic_DTO caseCharacteristic_DTO = null;

        ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
        characteristicType_Id = new CharacteristicType_Id(cValue);
        // Every case characteristic uses sequence zero, so each characteristic type is written at
        // most once per case.
        caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
        logger.info("Post Case Char :: "+charFlg+"::"+cValue);
        // The flag picks the value to copy: ADV copies the adhoc value, DFV the trimmed predefined
        // value and FKV the foreign key value. Any other flag writes nothing.
        if (charFlg.equalsIgnoreCase("ADV")) {
            adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();
            adhocCaseCharacteristic_DTO.setId(caseCharId);
            adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue(ordField.getAdhocCharacteristicValue());
            adhocCaseCharacteristic_DTO.newEntity();
        }
        if (charFlg.equalsIgnoreCase("DFV")) {
            caseCharacteristic_DTO = new CaseCharacteristic_DTO();
            caseCharacteristic_DTO.setId(caseCharId);
            caseCharacteristic_DTO.setCharacteristicValue(ordField.getCharacteristicValue().trim());
            caseCharacteristic_DTO.newEntity();
        }
        if (charFlg.equalsIgnoreCase("FKV")) {
            caseCharacteristic_DTO = new CaseCharacteristic_DTO();
            caseCharacteristic_DTO.setId(caseCharId);
            caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordField.getForeignKeyCharValue());
            caseCharacteristic_DTO.newEntity();
        }

    }

    /**
     * This method will activate the account's SAs whose SA type has PROCFEE set to YES
     */
    void activateSA() {
        // Loads all service agreements of the order's account.
        Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
        saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) this.order.fetchAccount().getId().getEntity());
        final List<ServiceAgreement> list = saQuery.list();


        for (final ServiceAgreement serviceAgreement : list) {
            // Builds the SA type key from the agreement type's division and SA type code to read
            // that type's characteristics.
            final ServiceAgreementTypeCharacteristics saTypeChars = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity().getCharacteristics();
            final Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
            while (saTypeItr.hasNext()) {
                final ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
                if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")) {
                    // An agreement becomes ACTIVE when its type has service type "M", no special
                    // role and PROCFEE = "YES", ignoring case.
                    if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
                        final ServiceAgreement_DTO sadto = serviceAgreement.getId().getEntity().getDTO();
                        sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
                        sadto.getEntity().setDTO(sadto);
                        // Stops scanning this SA type's characteristics once the agreement is
                        // activated; the outer loop moves on to the next agreement.
                        break;
                    }
                }

            }
        }
    }

    /**
     * This method will determine the TYPCON effective date from the case types configured in feature configuration TYPCONOD
     * @param order
     */
    void getNewConnectionCaseType(Order order) {
        // Picks the TYPCON effective date: today by default, or the order's start date when the
        // case type appears in the TYPCONOD feature configuration.
        String featureConfName = "TYPCONOD";
        String featureConfigOptType = "TYOD";
        Date effctvDt = getSystemDateTime().getDate();

        FeatureConfiguration_Id fc = new FeatureConfiguration_Id(featureConfName);

        Set setOptions = fc.getEntity().getOptions().asSet();
        Iterator iteratorOptions = setOptions.iterator();
        String fcoValue = "";
        while (iteratorOptions.hasNext()) {

            FeatureConfigurationOption featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();

            // Only the first TYOD option met in the set is used; with no such option the value
            // stays empty and today is kept.
            if (featureConfigurationOption.fetchIdOptionType().toString().equalsIgnoreCase(featureConfigOptType)) {
                fcoValue = featureConfigurationOption.getValue();
                logger.info(fcoValue +"     fco values...****************************************");
                break;
            }
        }
        if (!fcoValue.equals("")) {
            // The option value is a comma-separated list of case type ids. For example, with
            // "NCPERM, NCTEMP" and case type NCTEMP, the trimmed second entry matches and the
            // order start date is used.
            String[] newCoCcaseType = fcoValue.split(",");
            for (int i = 0; i < newCoCcaseType.length; i++) {
                String value = newCoCcaseType[i].toString().trim();
                if (value.equalsIgnoreCase(caseTypeId.getIdValue().trim())) {
                    effctvDt = order.getStartDate();
                    break;
                }
            }
        }
        // Writes the characteristic with the date chosen above.
        setTypconCharValue(effctvDt);
    }

    /**
     * This method will set the account characteristic TYPCON to the order's TYPCON value, effective on the given date
     * @param effctvDt
     */
    void setTypconCharValue(Date effctvDt) {
        AccountCharacteristic_DTO accountCharDTO = null;
        String TYPCON = "TYPCON";
        characteristicType_Id = new CharacteristicType_Id(TYPCON);
        // The characteristic is keyed by type, the case's account and the effective date, so it
        // becomes effective on that date.
        AccountCharacteristic_Id accountCharId = new AccountCharacteristic_Id(characteristicType_Id, toDoCase.getAccountId(), effctvDt);
         accountCharDTO = new AccountCharacteristic_DTO();
        accountCharDTO.setId(accountCharId);
        accountCharDTO.setCharacteristicValue(typconCharVal);
        accountCharDTO.newEntity();

    }

    /**
     * This method will set the account division to the order division and protect it
     * @param order
     */
    void updateCISDivAcct(Order order) {
        // Copies the order's division onto the account and marks the division as protected.
        Account_DTO actDTO = order.getAccountId().getEntity().getDTO();
        actDTO.setDivisionId(order.getDivisionId());
        actDTO.setShouldProtectDivision(Bool.TRUE);
        actDTO.getEntity().setDTO(actDTO);
    }

    /**
     * Returns true unless the campaign is one of the four WSS campaigns and the flag equals "NO",
     * ignoring case. Any other campaign always gets true, though invoke calls this only for those
     * four.
     */
    private boolean checkWssFlag(String wssFlag, String campaing) {
    	boolean isCheck = true;
    	if (campaing.equalsIgnoreCase("NEWCON-MVVNL") || campaing.equalsIgnoreCase("NEWCON-DVVNL") || campaing.equalsIgnoreCase("NEWCON-PVVNL") || campaing.equalsIgnoreCase("NEWCON-PUVNL"))
    			{
    		if (wssFlag.equalsIgnoreCase("NO"))
    		{
    	    	 isCheck = false;
    			}
    			}
    	logger.info("checkWssFlag method Called >>>>>>>>>"+isCheck);
     return isCheck;
     }
}
