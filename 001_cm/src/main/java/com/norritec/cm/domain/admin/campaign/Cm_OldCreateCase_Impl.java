/*
 * Turns a completed campaign order into an open to-do case and records the order's data on the
 * case and its account. Control starts at invoke, which needs the order supplied first through
 * setOrder. For four campaigns, a WSS flag read from the order can stop all processing. Otherwise
 * invoke checks the order start date, reads the town and consumer type from the order fields and
 * resolves the case type. It then creates the case and its first log, checks the town against the
 * premise's sub-division service point, copies order fields into case characteristics, activates
 * service agreements, updates the account's division and writes a TYPCON account characteristic.
 * These steps share state through instance fields, so each one depends on the steps that ran
 * before it in invoke.
 */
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
 * Order-completion algorithm for campaigns; the package-level fields carry per-invocation values
 * from one helper to the next, so the helpers are only meaningful when called in the order invoke
 * uses.
 */
public class Cm_OldCreateCase_Impl extends Cm_OldCreateCase_Gen implements CampaignOrderCompletionAlgorithmSpot {

	//  Order passed to the algorithm
	private Order order;
	CaseStatus_Id caseStatusId;
	/**
	 * Set in invoke from the resolved case type code and read later by getNewConnectionCaseType to
	 * choose the TYPCON effective date.
	 */
	CaseType_Id caseTypeId;
	/**
	 * Created by createCase; postData, setCharValue and setTypconCharValue all attach records to
	 * this case, so it must be set before any of them runs.
	 */
	ToDoCase toDoCase;
	/**
	 * Shared by getCaseType and postData; each of them replaces it with its own query before
	 * binding and listing.
	 */
	PreparedStatement selectStatement;
	/**
	 * Character type flag and field sequence of the postData row being processed, passed on to
	 * setCharValue.
	 */
	String charFlg = null;
	BigInteger seqNum;
	/**
	 * Scratch order field overwritten by setCharValue and by the TYPCON branch of postData.
	 */
	OrderField ordField;
	CharacteristicType_Id characteristicType_Id;
	CaseCharacteristic_Id caseCharId;
	/**
	 * Value of the type-of-connection order field, set in getCaseType; postData compares it with
	 * the old-connection temporary case type to decide whether supply dates are copied.
	 */
	String typeService = null;
	/**
	 * Town typed on the order, from field sequence 52 or 54 depending on the campaign group;
	 * checked against the service point's TOWN1 to TOWN5 characteristics.
	 */
	String town = null;
	/**
	 * Consumer type from order field sequence 10; postData copies the loom fields only when it
	 * equals POWERLOOM.
	 */
	String consumerType = null;
	/**
	 * TYPCON order field value captured in postData and written by setTypconCharValue as an
	 * account characteristic.
	 */
	String typconCharVal;
	String wssFlag = null;
	CCBUtils ccbUtils =  null;
	/**
	 * Characteristic type code used to read the WSS flag from the order.
	 */
	private static final String WSSFLAG="WSSFLAG";

	Logger logger =  LoggerFactory.getLogger(Cm_OldCreateCase_Impl.class);
	/**
	 * Trimmed campaign code of the order; every campaign test in invoke compares it ignoring case.
	 */
	String campaign = null;
	@Override
	public void setOrder(Order arg0) {
		// Must be called before invoke, since invoke dereferences the order at once.
		this.order = arg0;
	}

	@Override
	public void invoke() {
		logger.info("****** inside Cm_OldCreateCase_Impl invoke function , latest change made on 16/4/21  >>>>>>");
		ccbUtils = new CCBUtils();
		// trim matters because every campaign test below uses exact, case-insensitive equality
		// against the stored code.
		campaign = order.getCampaign().getId().getIdValue().trim();
		logger.info("Checking wss flag >>>>>>>>> ");
		// Reads the value of order field sequence 53 for the WSSFLAG characteristic type through
		// CCBUtils; the value is used only for the four campaigns tested next.
		wssFlag =ccbUtils.getOrderFieldData(order.getId().getIdValue(), "53",
				new CharacteristicType_Id(WSSFLAG).getEntity());
		logger.info("After getting wss flag >>>>>>>>> "+wssFlag);
		// Defaults to false, so campaigns outside the four listed never skip processing. For a
		// listed campaign, checkWssFlag returns false only when the flag is "NO". For example,
		// campaign NEWCON-DVVNL with flag "YES" gives true, and invoke then does nothing at all.
		boolean isCaseFromWss = false;
		if(campaign.equalsIgnoreCase("NEWCON-MVVNL") ||campaign.equalsIgnoreCase("NEWCON-DVVNL") || campaign.equalsIgnoreCase("NEWCON-PVVNL")
		||campaign.equalsIgnoreCase("NEWCON-PUVNL") )
		{
			isCaseFromWss = checkWssFlag(wssFlag,campaign);
		}
		// All case creation and validation below runs only when the order was not marked as coming
		// from WSS.
		if(!isCaseFromWss) {
			logger.info("inSide If isCaseFromWss ");
			// For this campaign group, order field 44 (type of connection) decides which
			// start-date rule applies, and the town comes from field 52.
			if(campaign.equalsIgnoreCase("NEWCON-DVVNL") ||
					campaign.equalsIgnoreCase("NEWCON-MVVNL") ||
					campaign.equalsIgnoreCase("NEWCON-PVVNL") ||
					campaign.equalsIgnoreCase("NEWCON-PUVNL") ||
					campaign.equalsIgnoreCase("NEWCON-POWPU") ||
					campaign.equalsIgnoreCase("NEWCON-POWPV") ||
					campaign.equalsIgnoreCase("NEWCON-POWMV") ||
					campaign.equalsIgnoreCase("NEWCON-POWDV") ||
					campaign.equalsIgnoreCase("NEWCON_SS_DV") ||
					campaign.equalsIgnoreCase("NEWCON_SS_PU") ||
					campaign.equalsIgnoreCase("NEWCON_SS_PV") ||
					campaign.equalsIgnoreCase("NEWCON_SS_MV") ||
					campaign.equalsIgnoreCase("NEWCON-MV10G") ||
					campaign.equalsIgnoreCase("NEWCON-PV10G") ||
					campaign.equalsIgnoreCase("NEWCON-PU10G") ||
					campaign.equalsIgnoreCase("NEWCON-DV10G") ||
					campaign.equalsIgnoreCase("CM_OLDTMPMV") ||
					campaign.equalsIgnoreCase("CM_OLDTMPPV") ||
					campaign.equalsIgnoreCase("CM_OLDTMPPU") ||
					campaign.equalsIgnoreCase("CM_OLDTMPDV")) {
				logger.info("Iterate order Field >>>>>>");
				for (OrderField orderField: order.getFields()){
					// Sequences are compared as strings, so the match is on the decimal text of
					// the sequence number.
					if(orderField.getId().getSequence().toString().equalsIgnoreCase("44")){
						String typeOfConnect = null;
						typeOfConnect = orderField.getCharacteristicValue();
						// When field 44 has no value, no start-date check runs at all for this
						// group.
						if(notNull(typeOfConnect)){
							// Old-case connection types must have a start date in the past. Any
							// other type must start on the system date.
							if(typeOfConnect.trim().equalsIgnoreCase("DV_OLD_CASE") ||
									typeOfConnect.trim().equalsIgnoreCase("MV_OLD_CASE") ||
									typeOfConnect.trim().equalsIgnoreCase("PV_OLD_CASE") ||
									typeOfConnect.trim().equalsIgnoreCase("PU_OLD_CASE")||
									typeOfConnect.trim().equalsIgnoreCase("CM_OLD_TEMP")){
								// isSameOrAfter rejects today as well. With system date D, a start
								// date of D gives an error, and D minus one day passes.
								if(order.getStartDate().isSameOrAfter(getSystemDateTime().getDate()))
								{
									addError(MessageRepository.invalidOldCaseStartDate());//Old case start date must be before the current date.
								}
							}
							else{
								// Being neither after nor before the system date means the same
								// day, so only a start date equal to today passes.
								if(order.getStartDate().isAfter(getSystemDateTime().getDate()) || order.getStartDate().isBefore(getSystemDateTime().getDate()))
									addError(MessageRepository.invalidOrderStartDate());/*System date and Order date should be same.*/
							}
						}
					}
					if(orderField.getId().getSequence().toString().equalsIgnoreCase("52")){
						town = orderField.getCharacteristicValue().trim();
					}
					if(orderField.getId().getSequence().toString().equalsIgnoreCase("10")){
						consumerType = orderField.getCharacteristicValue().trim();
						logger.info("Consumer Type :: "+consumerType);
					}
				}
				logger.info("Iterated for loop to iterate order Field >>>>>>");
			}
			else {
				// Every other campaign needs a start date equal to the system date, and reads its
				// town from field sequence 54 instead of 52.
				if(order.getStartDate().isAfter(getSystemDateTime().getDate()) || order.getStartDate().isBefore(getSystemDateTime().getDate()))
					addError(MessageRepository.invalidOrderStartDate());/*System date and Order date should be same.*/

				for (OrderField orderField: order.getFields()){
					if(orderField.getId().getSequence().toString().equalsIgnoreCase("54")){
						town = orderField.getCharacteristicValue().trim();
					}
					if(orderField.getId().getSequence().toString().equalsIgnoreCase("10")){
						consumerType = orderField.getCharacteristicValue().trim();
						logger.info("Consumer Type :: "+consumerType);
					}
				}
			}
			// Also sets typeService as a side effect, which postData reads later.
			String caseType = getCaseType(order);
			// An order without the connection-service field, or whose value names no case type,
			// has no case type to create.
			if(isNull(caseType) || isNull(new CaseType_Id(caseType).getEntity())){
				addError(MessageRepository.noConnectionType());
			}
			// caseTypeId is kept in a field so that getNewConnectionCaseType can compare it with
			// the feature configuration list.
			caseTypeId = new CaseType_Id(caseType);
			logger.info("Create Case called >>>>>>>>>>>>> ");
			// The case must exist before its log, the town lookup through its premise and the
			// characteristics written by postData.
			toDoCase = createCase(order, caseTypeId);
			logger.info("Case Create >>>>>>>>>>>>> ");
			createCaseLog(toDoCase, caseTypeId);
			logger.info("Case Log Create >>>>>>>>>>>>> ");
			String value = null;
			ServicePointCharacteristic town2SPChar=null;
			ServicePointCharacteristic town1SPChar=null;
			ServicePointCharacteristic town3SPChar=null;
			ServicePointCharacteristic town4SPChar=null;
			ServicePointCharacteristic town5SPChar=null;
			// The premise's SDOFICE characteristic holds, in its first foreign-key value, the ID
			// of a service point whose TOWN1 to TOWN5 characteristics list the towns it accepts.
			// That service point must also have a DIV characteristic.
			CharacteristicType sdOfice = new CharacteristicType_Id("SDOFICE").getEntity();
			PremiseCharacteristic premChar = toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(sdOfice);
			// Without an SDOFICE characteristic on the premise, no town characteristics are
			// loaded, so any non-null town then fails the check below.
			if(notNull(premChar)){
				value = premChar.getCharacteristicValueForeignKey1();
				ServicePoint sp = new ServicePoint_Id(value).getEntity();
				if(notNull(sp)){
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

					CharacteristicType div = new CharacteristicType_Id("DIV").getEntity();
					ServicePointCharacteristic spChar = sp.getEffectiveCharacteristic(div);
					if(isNull(spChar)){
						addError(MessageRepository.invalidSDOValue());
					}
				}
				else{
					addError(MessageRepository.invalidSDOValue());
				}
			}

			// A town is valid when it matches any one of the five characteristics after trimming,
			// ignoring case. For example, town "abc" matches TOWN3 "ABC ". A null town skips the
			// check completely.
			Bool isValidTown = Bool.FALSE;
			if(notNull(town)){
				if(notNull(town1SPChar) && town.trim().equalsIgnoreCase(town1SPChar.getCharacteristicValue().trim())){
					isValidTown = Bool.TRUE;
				}
				if(notNull(town2SPChar) && town.trim().equalsIgnoreCase(town2SPChar.getCharacteristicValue().trim())){
					isValidTown = Bool.TRUE;
				}
				if(notNull(town3SPChar) && town.trim().equalsIgnoreCase(town3SPChar.getCharacteristicValue().trim())){
					isValidTown = Bool.TRUE;
				}
				if(notNull(town4SPChar) && town.trim().equalsIgnoreCase(town4SPChar.getCharacteristicValue().trim())){
					isValidTown = Bool.TRUE;
				}
				if(notNull(town5SPChar) && town.trim().equalsIgnoreCase(town5SPChar.getCharacteristicValue().trim())){
					isValidTown = Bool.TRUE;
				}

				if(isValidTown.isFalse()){
					addError(MessageRepository.invalidTown());
				}
			}

			logger.info("Posing Order field information Case Char >>>");
			postData(order);
			logger.info("Posted Order field information Case Char >>>");
			logger.info("activate SA >>>");
			activateSA();
			logger.info("activated SA >>>");
			updateCISDivAcct(order);
			logger.info("update CIS Div Acct  >>>");
			// Uses typconCharVal, which postData captured, so it must run after postData.
			getNewConnectionCaseType(order);
			logger.info("get New Connection Case Type >>>");
			addWarning(MessageRepository.caseNavigationInfo());
		}
	}

	/**
	 * Returns the ID of the first status of the case type whose condition is initial, in the
	 * collection's iteration order. Returns null when no status is initial.
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		CaseTypeCaseStatues caseStatues =  caseTypeId.getEntity().getCaseStatues();
		Iterator<CaseStatus> caseStatusIterator = caseStatues.iterator();
		while(caseStatusIterator.hasNext()){
			CaseStatus caseStatus = caseStatusIterator.next();
			if(caseStatus.getStatusCondition().isInitial()){
				return new CaseStatus_Id(caseTypeId,caseStatus.getId().getStatus());
			}
		}
		return null;
	}

	/**
	 * Builds an open case for the order's account, person and premise, with the case type's
	 * initial status and phone as the preferred contact method.
	 */
	private ToDoCase createCase(Order order, CaseType_Id caseTypeId) {
		ToDoCase_DTO caseDto = new ToDoCase_DTO();
		caseDto.setAccountId(order.fetchAccount().getId());
		caseDto.setPersonId(order.getPersonId());
		caseDto.setPremiseId(order.getPremiseId());
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
		logger.info("Get Case Status >>>>>>>");
		caseDto.setCaseStatusId(getCaseStatus(caseTypeId));
		logger.info("Set Case Status case dto >>>>>>>");
		caseDto.setUserId(getActiveContextUser().getId());
		caseDto.setContactPersonId(order.getPersonId());
		caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
		PersonPhones pp = order.getPersonId().getEntity().getPhones();
		// Each phone overwrites the previous one, so the last phone in iteration order is kept. A
		// person with no phones leaves the phone fields unset.
		Iterator<PersonPhone> saItr = pp.iterator();
		while(saItr.hasNext()){
			PersonPhone saChar = saItr.next();
			caseDto.setPhone(saChar.getPhone());
			caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
		}
		return caseDto.newEntity();
	}

	private void createCaseLog(ToDoCase toDoCase,CaseType_Id caseTypeId) {
		ToDoCaseLogs	toDoCaseLogs	=	toDoCase.getLogs();
		// This loop only logs the IDs of the logs already on the case; it changes nothing.
		Iterator<CaseLog> caseLogIterator = toDoCaseLogs.iterator();
		while(caseLogIterator.hasNext()){
			CaseLog caseStatus = caseLogIterator.next();
			logger.info("caseStatus >>>>>>>> "+caseStatus.getId());
		}
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// The creation log always uses sequence 1 and records the same initial status that was
		// given to the case.
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();
	}

	/**
	 * Returns the old-connection temporary case type when the type-of-connection field equals
	 * that case type's code; otherwise it returns the type-of-connection field value. As a side
	 * effect typeService gets the value of the type-of-connection field.
	 */
	private String getCaseType(Order order) {
		String CType=null;
		System.out.println("");
		// Lists the campaign's field types, limited to sequences that actually have a field on
		// this order.
		selectStatement = createPreparedStatement("SELECT SEQ_NUM,CHAR_TYPE_CD "
				+ "FROM CI_CAMP_FLD_TYPE "
				+ "WHERE CAMPAIGN_CD=:campaign_cd "
				+ "and SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd", order.getCampaign().getId().getIdValue(),"CAMPAIGN_CD");
		selectStatement.bindString("orderId", order.getId().getIdValue(),"ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow1 : rows){
			// Only the row whose characteristic type equals the configured
			// type-of-connection-service parameter is used. Its order field value becomes
			// typeService.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(getTypeConnectionService().getId().getIdValue().trim())){
				OrderField ordField = new OrderField_Id(order.getId(), seqrow1.getInteger("SEQ_NUM")).getEntity();
				typeService = ordField.getCharacteristicValue().toString().trim();
				// Returns the old-connection temporary case type when the field value equals it.
				// Otherwise returns the field value itself. If no row matches, the result is
				// whatever typeService already held.
				if(ordField.getCharacteristicValue().trim().equalsIgnoreCase(getOldConnTempCaseType().getId().getIdValue().trim())){
					CType = getOldConnTempCaseType().getId().getIdValue();
				}
			}
		}
		return CType != null ? CType : typeService;
	}

	private void postData(Order order) {
		// Same row set as getCaseType, joined with the characteristic type table to get each
		// type's value flag, which setCharValue uses to choose the value column.
		selectStatement = createPreparedStatement("SELECT CT.SEQ_NUM,CT.CHAR_TYPE_CD,CTF.CHAR_TYPE_FLG "
				+ "FROM CI_CAMP_FLD_TYPE CT,CI_CHAR_TYPE CTF "
				+ " WHERE (ctf.char_type_cd = ct.char_type_cd and CT.CAMPAIGN_CD=:campaign_cd) and CT.SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd", order.getCampaign().getId().getIdValue(),"CAMPAIGN_CD");
		selectStatement.bindString("orderId", order.getId().getIdValue(),"ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow1 : rows){
			String cValue = null;
			seqNum =seqrow1.getInteger("SEQ_NUM");
			charFlg =seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			// cValue is assigned inside each condition, so when a test succeeds it holds exactly
			// the code that matched, and that code is passed as the case characteristic type.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTotalLoad().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypePlace().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypePhase().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getPurphaseSupply().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoadUnit().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypeConnectionService().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getNearSubstation().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStCode().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getCapacity().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStartProduction().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getRatio().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDOFICE")){
				setCharValue(charFlg,seqNum,"SDOFICE");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCL-ID")){
				setCharValue(charFlg,seqNum,"ENCL-ID");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCWORKC")){
				setCharValue(charFlg,seqNum,"ENCWORKC");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCNOC")){
				setCharValue(charFlg,seqNum,"ENCNOC");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCOWNER")){
				setCharValue(charFlg,seqNum,"ENCOWNER");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NUMOFENC")){
				setCharValue(charFlg,seqNum,"NUMOFENC");
			}
			// Besides copying TYPCON to the case, this keeps its value for the account
			// characteristic written later by setTypconCharValue.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCON")){
				ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
				typconCharVal = ordField.getCharacteristicValue();
				setCharValue(charFlg,seqNum,"TYPCON");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getConsumerType().getId().getIdValue().trim())){
				setCharValue(charFlg,seqNum,cValue);
			}

			// Loom fields are copied only for the POWERLOOM consumer type read from order field
			// 10.
			if(consumerType.equalsIgnoreCase("POWERLOOM")){
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoom1().getId().getIdValue().trim())){
					setCharValue(charFlg,seqNum,cValue);
				}
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoom2().getId().getIdValue().trim())){
					setCharValue(charFlg,seqNum,cValue);
				}
			}
			// Supply start and end dates are copied only when the type-of-connection field named
			// the old-connection temporary case type.
			if(typeService.trim().equalsIgnoreCase(getOldConnTempCaseType().getId().getIdValue().trim())){
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStartDateSupply().getId().getIdValue().trim())){
					setCharValue(charFlg,seqNum,cValue);
				}
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getEndDateSupply().getId().getIdValue().trim())){
					setCharValue(charFlg,seqNum,cValue);
				}
			}
		}
		// Adds MIGCUST = "NC" and ADMFLG = "N" to the order's account, effective from the system
		// date.
		AccountCharacteristic_DTO acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();
		acctCharDTO.setCharacteristicValue("NC");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO,new CharacteristicType_Id("MIGCUST"), getSystemDateTime().getDate());
		acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();
		acctCharDTO.setCharacteristicValue("N");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO,new CharacteristicType_Id("ADMFLG"), getSystemDateTime().getDate());

		// Links the case back to its order through an APPNUM characteristic whose first
		// foreign-key value is the trimmed order ID.
		CaseCharacteristic_Id appNumChar_Id = new CaseCharacteristic_Id(new CharacteristicType_Id("APPNUM"),	toDoCase.getId(), BigInteger.ZERO);
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		characteristic_DTO.setId(appNumChar_Id);
		characteristic_DTO.setCharacteristicValueForeignKey1(order.getId().getIdValue().trim());
		characteristic_DTO.newEntity();
	}

	/**
	 * Copies one order field, chosen by sequence, into a case characteristic of type cValue with
	 * sequence 0. The flag picks the value column: ADV copies the ad hoc value, DFV the trimmed
	 * predefined value and FKV the foreign-key value. Any other flag writes nothing.
	 */
	void setCharValue(String charFlg,BigInteger seqNum,String cValue){
		CaseCharacteristic_DTO	adhocCaseCharacteristic_DTO = null;
		CaseCharacteristic_DTO	caseCharacteristic_DTO = null;
		ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
		characteristicType_Id = new CharacteristicType_Id(cValue);
		caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
		logger.info("Post Case Char :: "+charFlg+"::"+cValue);
		if(charFlg.equalsIgnoreCase("ADV")){
			adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();
			adhocCaseCharacteristic_DTO.setId(caseCharId);
			adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue(ordField.getAdhocCharacteristicValue());
			adhocCaseCharacteristic_DTO.newEntity();
		}
		if(charFlg.equalsIgnoreCase("DFV")){
			caseCharacteristic_DTO = new CaseCharacteristic_DTO();
			caseCharacteristic_DTO.setId(caseCharId);
			caseCharacteristic_DTO.setCharacteristicValue(ordField.getCharacteristicValue().trim());
			caseCharacteristic_DTO.newEntity();
		}
		if(charFlg.equalsIgnoreCase("FKV")){
			caseCharacteristic_DTO = new CaseCharacteristic_DTO();
			caseCharacteristic_DTO.setId(caseCharId);
			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordField.getForeignKeyCharValue());
			caseCharacteristic_DTO.newEntity();
		}
	}

	// Activates each metered, non-special-role SA whose SA type has PROCFEE = YES
	void activateSA(){
		ServiceAgreement_DTO sadto;
		// Selects every service agreement of the order's account.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		(saQuery).bindEntity("account1",(SimpleKeyedBusinessEntity)order.fetchAccount().getId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()){
			// Loads the SA type by its division and type code to read its characteristics.
			ServiceAgreementTypeCharacteristics saTypeChars = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity().getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			while(saTypeItr.hasNext()){
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// All four conditions must hold on the same characteristic: PROCFEE equal to YES,
				// service type M, and a blank special role.
				if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
						&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
						&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")){
					// Reads the SA's DTO, sets its status to active and writes it back. The break
					// ends the scan of this SA type's characteristics once one matches.
					sadto = serviceAgreement.getId().getEntity().getDTO();
					sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					sadto.getEntity().setDTO(sadto);
					break;
				}
			}
		}
	}

	/**
	 * Picks the effective date of the TYPCON account characteristic. It reads the TYPCONOD feature
	 * configuration and takes the value of the first option of type TYOD that it finds. That value
	 * is a comma-separated list of case type codes.
	 */
	void getNewConnectionCaseType(Order order){
		String featureConfName = "TYPCONOD";
		String featureConfigOptType = "TYOD";
		Date effctvDt = getSystemDateTime().getDate();
		FeatureConfiguration_Id fc = new FeatureConfiguration_Id(featureConfName);
		Set setOptions = (fc.getEntity().getOptions()).asSet();
		Iterator iteratorOptions = setOptions.iterator();
		String fcoValue = "";
		while (iteratorOptions.hasNext())
		{
			FeatureConfigurationOption featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
			if(featureConfigurationOption.fetchIdOptionType().toString().equalsIgnoreCase(featureConfigOptType)){
				fcoValue = featureConfigurationOption.getValue();
				logger.info(fcoValue+ "     fco values...****************************************");
				break;
			}
		}

		// If the case type is in the list, the order start date is used, otherwise the system
		// date. For example, the value "A, B ,C" with case type B gives the order start date. An
		// empty value or no TYOD option keeps the system date.
		if(!fcoValue.equals("")){
			String[] newCoCcaseType = fcoValue.split(",");
			for(int i =0; i < newCoCcaseType.length ;i++){
				String value = newCoCcaseType[i].toString().trim();
				if(value.equalsIgnoreCase(this.caseTypeId.getIdValue().trim())){
					effctvDt = order.getStartDate();
					break;
				}
			}
		}
		setTypconCharValue(effctvDt);
	}

	/**
	 * Creates a TYPCON characteristic on the case's account, keyed by the chosen effective date,
	 * holding the value captured in postData.
	 */
	void setTypconCharValue(Date effctvDt){
		AccountCharacteristic_DTO accountCharDTO = null;
		String TYPCON="TYPCON";
		characteristicType_Id = new CharacteristicType_Id(TYPCON);
		AccountCharacteristic_Id accountCharId = new AccountCharacteristic_Id(characteristicType_Id, toDoCase.getAccountId(),effctvDt);
		accountCharDTO = new AccountCharacteristic_DTO();
		accountCharDTO.setId(accountCharId);
		accountCharDTO.setCharacteristicValue(typconCharVal);	
		accountCharDTO.newEntity();
	}

	/**
	 * Moves the order's account to the order's division and sets the flag that protects that
	 * division.
	 */
	void updateCISDivAcct(Order order){
		Account_DTO actDTO =order.getAccountId().getEntity().getDTO();
		actDTO.setDivisionId(order.getDivisionId());
		actDTO.setShouldProtectDivision(Bool.TRUE);
		actDTO.getEntity().setDTO(actDTO);
	}

	/**
	 * Returns false only when the campaign is one of the four listed and the flag equals "NO",
	 * ignoring case; any other input returns true. Because invoke calls this only for those four
	 * campaigns, the flag alone decides there. For example, "no" gives false, so the case is
	 * created.
	 */
	private boolean checkWssFlag(String wssFlag,String campaing){
		boolean isCheck = true;
		if((campaing.equalsIgnoreCase("NEWCON-MVVNL") ||campaing.equalsIgnoreCase("NEWCON-DVVNL") || campaing.equalsIgnoreCase("NEWCON-PVVNL")
				||campaing.equalsIgnoreCase("NEWCON-PUVNL")) && wssFlag.equalsIgnoreCase("NO")){
			isCheck = false;
		}
		logger.info("checkWssFlag method Called >>>>>>>>>"+isCheck);
		return isCheck;
	}
}
