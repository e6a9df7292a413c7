/*
 * Validates deposit controls as they are added or changed, using the DIVISION characteristics of
 * users and deposit controls, the tender source type, the comments and the user groups. On add,
 * handleAdd reads the DEPC feature options and may run validateLastMonthDC against older deposit
 * controls of the creator's division. On an online connection it then asks a database function
 * whether the user may proceed and turns the returned message into an error. handleAddOrChange
 * acts only on the status whose value is 30 and checks the balancing user's divisions and groups.
 * Every check reports through addError, so several errors can build up in one call.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristics;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.featureConfiguration.FeatureConfigurationOptionsRetriever;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic_DTO;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CMDC_CHandler extends AbstractChangeHandler<DepositControl> {
	private static final Logger logger = LoggerFactory.getLogger(CMDC_CHandler.class);
	/**
	 * The previous-month check and the database check are gated separately. Both are bypassed when
	 * the comments are "OLD".
	 */
	@Override
	public void handleAdd(DepositControl newOrChangedDC) {
		logger.debug("**In handleAdd of DC Change handler**");

		Bool skipValidation = Bool.FALSE; 
		Bool enableDCCheck = Bool.FALSE; 
		// Feature configuration switch for the previous-month deposit control check

		List<FeatureConfigurationOptionData> dcCheckFC = getFCValues("DEPC");
		// Any option whose trimmed value equals "Y", in any case, turns the check on. If no option
		// exists, getFCValues has already added an error and the check stays off.
		for(FeatureConfigurationOptionData fc : dcCheckFC){
			if(fc.getOptionValue().trim().equalsIgnoreCase("Y")){
				enableDCCheck = Bool.TRUE;
			}
		}		
		
		// Once DEPC enables it, the previous-month check applies only to online-cashiering deposit
		// controls whose comments are not "OLD".
		if (enableDCCheck.isTrue() && newOrChangedDC.getTenderSourceType().isOnlineCashiering() && !newOrChangedDC.getComments().trim().equalsIgnoreCase("OLD"))
        {
            this.validateLastMonthDC(newOrChangedDC);
        }
		// Code to check whether user should do reconciliation before proceeding with deposit control balancing.		
		String tenderSrc = getTenderSourceType(newOrChangedDC).trim();
		// The database check is skipped when there is no online connection, when the tender source
		// is ADHC, or when the comments are "OLD".
		if (!isOnlineConnection() || tenderSrc.equalsIgnoreCase("ADHC") || newOrChangedDC.getComments().trim().equalsIgnoreCase("OLD")){
			skipValidation = Bool.TRUE;
		}
		
		if(skipValidation.isFalse()){
			
			logger.debug("**validate if open DC for the division exists**");
			
			PreparedStatement preparedStatement = null;
			StringBuffer query = new StringBuffer();
			logger.info("User "+getActiveContextUser().getId().getIdValue().trim());
			// Calls the CM_APP_SERVICE table function in CHECKDEPCTL mode with the current user's
			// id. Only the first returned row, with ERROR_FLG and ERROR_MSG, is read.
			query.append("SELECT ERROR_FLG, ERROR_MSG FROM TABLE(CISADM.CM_APP_SERVICE.CM_FETCH_DATAA('CHECKDEPCTL', :userId, NULL,NULL ))");
			logger.info(query.toString());
			
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("userId", getActiveContextUser().getId().getIdValue().trim(), "USER_ID");
			SQLResultRow row = preparedStatement.firstRow();
			if(row.get("ERROR_FLG").toString().equals("Y"))
			{
	    		logger.info("Exception Msg "+row.get("ERROR_MSG").toString());
	    		String errorMsg = row.get("ERROR_MSG").toString();
	    		logger.info(errorMsg);
	    		logger.info("Message Length "+errorMsg.length());
	    		// The message is split into 30-character pieces that fill the up to five
	    		// parameters of a custom message. A 75-character message gives pieces 0–30, 30–60
	    		// and 60–75, and the remaining parameters stay empty. A message of 150 characters
	    		// or more keeps only its first 150. An empty message falls into this first branch.
	    		// The ranges do not overlap, so exactly one error is added.
	    		if(errorMsg.length()<30)
	    		{
	    			logger.info("Error 1 less than 30 ");
	    			addError(MessageRepository.customMessage(errorMsg, "", "", "", ""));	
	    		}
	    		
	    		if(errorMsg.length()>=30 && errorMsg.length()<60)
	    		{
	    			logger.info("Error 2 between 30 and 60 ");
	    			addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, errorMsg.length()), "", "", ""));	
	    		}
	    		if(errorMsg.length()>=60 && errorMsg.length()<90)
	    		{
	    			logger.info("Error 3 between 60 and 90 ");
	    			addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),errorMsg.substring(60, errorMsg.length()), "", ""));	
	    		}
	    		if(errorMsg.length()>=90 && errorMsg.length()<120)
	    		{
	    			logger.info("Error 4 between 90 and 120 ");
	    			addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),errorMsg.substring(60, 90), errorMsg.substring(90, errorMsg.length()), ""));	
	    		}
	    		if(errorMsg.length()>=120 && errorMsg.length()<150)
	    		{
	    			logger.info("Error 5 between 120 and 150 ");
	    			addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),errorMsg.substring(60, 90), errorMsg.substring(90, 120), errorMsg.substring(120, errorMsg.length())));	
	    		}
	    		if(errorMsg.length()>=150)
	    		{
	    			logger.info("Error 6 > 150 ");
	    			addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),errorMsg.substring(60, 90), errorMsg.substring(90, 120), errorMsg.substring(120, 150)));	
	    		}
	    		if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		
		getDivChar(newOrChangedDC.getId().getIdValue().trim());
		
		User balancingUser = (User)newOrChangedDC.getUserId().getEntity();
		// Called for its side effect: it adds an error when the deposit control's user, taken from
		// getUserId, has no DIVISION characteristic.
		getUserDivisionList(balancingUser);
		
		logger.debug("**In handleAdd of DC Change handler**");
	}
	
	/**
	 * Acts only when the status lookup's id field value trims to "30"; every other status passes
	 * through without checks.
	 */
	@Override
	public void handleAddOrChange(DepositControl newOrChangedDC, DataTransferObject<DepositControl> oldDCDto) {
		
		String tenderSrc = getTenderSourceType(newOrChangedDC).trim();
		
		logger.debug("**In handleAddorChange of DC Change handler**");
		
		if ((newOrChangedDC.getDepositControlStatus().getLookupValue().fetchIdFieldValue().trim()).equalsIgnoreCase("30")) {
			// Validates user group/role and division.
			User createdByUser = (User)newOrChangedDC.getUserId().getEntity();
			User balancingUser = (User)newOrChangedDC.getBalancedUserId().getEntity();
			
			// getUserDivision adds its own error when the creating user has no DIVISION
			// characteristic. The value it returns is only logged.
			String createdUserDiv 			= getUserDivision(createdByUser);
			String depControlDivChar 		= getDivChar(newOrChangedDC.getId().getIdValue().trim());
			List<String> balanceUserDivCharList = getUserDivisionList(balancingUser);
			
			logger.debug("Created user div is " + createdUserDiv);
			logger.debug("Deposit control div is " + depControlDivChar);
				
			// The balancing user may hold several divisions, and the deposit control's division
			// must be one of them. With no DIVISION row on the deposit control, getDivChar returns
			// "", so the check fails unless one of the user's values is also empty.
			if(!balanceUserDivCharList.contains(depControlDivChar.trim())) {
				addError(MessageRepository.divisionsNotMatching());
			}
			
			Bool allowedToBalance = Bool.FALSE;
			UserGroups balUsrGps = balancingUser.getGroups();
			
			// Validates user group.
			for (UserGroupUser balUsrGp : balUsrGps){
				if(balUsrGp.getId().getUserGroup().getId().getIdValue().trim().equalsIgnoreCase("HEADCSH") || tenderSrc.equalsIgnoreCase("ADHC") 
						|| newOrChangedDC.getComments().trim().equalsIgnoreCase("OLD")){
					logger.debug(balUsrGp.getId().getUserGroup().getId().getIdValue());
					allowedToBalance = Bool.TRUE;
					break;
				}
			}
			
			if(!allowedToBalance.isTrue()){
				addError(MessageRepository.headCashierCanBalance());
			}
			
			return;
		}
	}
	
	/**
    * Retrieves user division.
    */
	public String getUserDivision(User usr) {
		// Takes the first DIVISION characteristic in iteration order. When there is none, or its
		// value is blank, it adds userDivisionRequired and returns null or the blank value.
		String division = null;
		
		UserCharacteristics uChars = usr.getCharacteristics();
			
		for (UserCharacteristic uChar : uChars) {
			if (uChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DIVISION")) {
				division = uChar.getCharacteristicValue().toString().trim();
				break;
			}
		}
		
		if(isBlankOrNull(division))
			addError(MessageRepository.userDivisionRequired());
		
		return division;
	}
	
	/**
    * Retrieves user divisions.
    */
	public List<String> getUserDivisionList(User usr) {
		String division = null;
		// Collects every DIVISION value, trimmed, in iteration order, duplicates included. An
		// empty list raises userDivisionRequired but is still returned, so callers carry on.
		List<String> charValList = new ArrayList<>();
		UserCharacteristics uChars = usr.getCharacteristics();
		
		for (UserCharacteristic uChar : uChars) {
			if (uChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DIVISION")) {
				division = uChar.getCharacteristicValue().toString().trim();
				charValList.add(division) ;
			}
		}
		
		if(charValList.isEmpty())
			addError(MessageRepository.userDivisionRequired());
		
		return charValList;
	}
	
	/**
    * Retrieves deposit control division.
    */
	public String getDivChar(String depString){
		PreparedStatement getDivCharStatement = null;
		String depCharString = "";
		// Reads DIVISION characteristic rows for the deposit control id directly from
		// CI_DEP_CTL_CHAR. With several rows the last one returned wins; with none the result is
		// "".
		getDivCharStatement = createPreparedStatement("SELECT dc.CHAR_VAL "
					+ "FROM CI_DEP_CTL_CHAR dc "
					+ "WHERE dc.DEP_CTL_ID= :depCtlId AND dc.CHAR_TYPE_CD ='DIVISION' ");
		getDivCharStatement.bindString("depCtlId", depString, "DEP_CTL_ID");
				if (getDivCharStatement.list().size() > 0) {
					for (SQLResultRow accountingRow : getDivCharStatement.list()) {
						depCharString = accountingRow.getString("CHAR_VAL");
					}
					return depCharString;
				}
			return depCharString;
	}
	
	/**
    * Retrieves the tender source type of the deposit control.
    */
	public String getTenderSourceType(DepositControl depositControl){
		// Selects only the tenderSourceType column of the deposit control with this id. firstRow
		// yields the lookup, whose trimmed string form callers compare with codes such as ADHC.
		Query tenderSourceFlg = createQuery(" from DepositControl depCtl " +
				" where depCtl.id=:depId ");
		tenderSourceFlg.bindId("depId", depositControl.getId());
		tenderSourceFlg.addResult("tenderSrcFlg", "depCtl.tenderSourceType");
		TenderSourceTypeLookup tenderSourceType = (TenderSourceTypeLookup)tenderSourceFlg.firstRow();
		
		return tenderSourceType.toString().trim();
	}
	
	/**
    * User cannot create DC if there are no reconciled accounting entries from previous months.
    * 
    */
	private void validateLastMonthDC(DepositControl depositControl)
    {
		User createdByUser = (User)depositControl.getUserId().getEntity();		
		// The creator's first DIVISION value scopes both queries below.
		String createdUserDiv 			= getUserDivision(createdByUser).trim();

		//check if there are any open DC from previous months for the same division.
        Query<DepositControl> dcQuery = createQuery(" from DepositControl dc " +
                        " where dc.depositControlStatus in (:depositControlStatus1, :depositControlStatus2) " +
                        " and dc.id in " +
                        " (select dcChar.id.depositControl.id " +
                        " from DepositControlCharacteristic dcChar " +
                        " where dcChar.id.characteristicType=:divId " +
                        " and dcChar.characteristicValue=:divValue ) ");

        dcQuery.bindLookup("depositControlStatus1", DepositControlStatusLookup.constants.OPEN);
        dcQuery.bindLookup("depositControlStatus2", DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
        dcQuery.bindEntity("divId", new CharacteristicType_Id("DIVISION").getEntity());
        dcQuery.bindStringProperty("divValue", DepositControlCharacteristic.properties.characteristicValue, createdUserDiv);
        // prevMonth is the month before the system month, wrapping at January. For system month 3
        // it is 2; for month 1 the subtraction gives 0 and it becomes 12.
        int prevMonth = (getSystemDateTime().getMonth()-1)==0?12:(getSystemDateTime().getMonth()-1);
        
        List<DepositControl> dcList = dcQuery.list();
        if (notNull(dcList) && dcList.size() > 0)
        {
                // add custom error
                for  (DepositControl dc : dcList){
                	// Only the month number is compared, not the year. With prevMonth 2, open or
                	// in-progress deposit controls created in month 1 or 2 match. Each matching
                	// one adds its own dcNotBalanced error.
                	if (dc.getCreationDateTime().getMonth()<=prevMonth && dc.getTenderSourceType().isOnlineCashiering())
                	{
                		this.addError(MessageRepository.dcNotBalanced(createdUserDiv.trim()));
                	}
                }
        }
        
        //Check for balanced DC from previous months for same division
        PreparedStatement reconQuery = createPreparedStatement(" select dc.DEP_CTL_ID " +
                " from  ci_dep_ctl dc, ci_dep_ctl_char ch " +
                " where dc.dep_ctl_status_flg =:depositControlStatus " +
                " and ch.char_type_cd =:charTypeCd " +
                " and ch.char_val =:charValue " +
                " and ch.dep_ctl_id=dc.dep_ctl_id " +
                " and trim(to_char(dc.cre_dttm,'mm'))<:prevMonth");
        reconQuery.bindLookup("depositControlStatus", DepositControlStatusLookup.constants.BALANCED);
        reconQuery.bindId("charTypeCd", new CharacteristicType_Id("DIVISION"));
        reconQuery.bindString("charValue", createdUserDiv.trim(), "CHAR_VAL");
        // prevMonth is left-padded to two digits so the string comparison with to_char(...,'mm')
        // orders correctly. For example, 3 becomes "03", and "01" and "02" sort below it, while 12
        // stays "12".
        reconQuery.bindString("prevMonth",((prevMonth+""+"").length()==1?"0"+prevMonth:prevMonth+""), "EXP_MONTH");
        List<SQLResultRow> depCtlList = reconQuery.list();
        
        for(SQLResultRow sqR : depCtlList){
        	String depId = sqR.getString("DEP_CTL_ID");
        	// For each id the entity is loaded and its RECONAE characteristic with value Y is
        	// looked up. firstRow gives null when no such row exists.
        	DepositControl dc = new DepositControl_Id(depId).getEntity();
        	Query<DepositControlCharacteristic> dcCharQuery = createQuery(" from DepositControlCharacteristic dChar "
    				+ " where dChar.id.depositControl.id=:depCtlId" 
    				+ " and dChar.id.characteristicType=:aeRecon"
    				+ " and dChar.characteristicValue=:aeReconValue");
    		dcCharQuery.bindEntity("depCtlId", dc);
    		dcCharQuery.bindEntity("aeRecon",  new CharacteristicType_Id("RECONAE").getEntity());
    		dcCharQuery.bindStringProperty("aeReconValue", DepositControlCharacteristic.properties.characteristicValue, "Y");
    		DepositControlCharacteristic dcChar = dcCharQuery.firstRow();
    		logger.debug("DC id is"+dc.getId().getIdValue());
    		// Only online-cashiering deposit controls whose comments are not "OLD" need the
    		// RECONAE flag. A missing flag, or one not equal to Y, adds dcNotVerified for the
    		// division, once per failing deposit control.
    		if(dc.getTenderSourceType().isOnlineCashiering() && !dc.getComments().trim().equalsIgnoreCase("OLD")){
    			if(isNull(dcChar)){

    				this.addError(MessageRepository.dcNotVerified(createdUserDiv.trim()));
    			}else{
    				String charValue =  dcChar.getCharacteristicValue();
    				logger.debug("CHar Value is:"+charValue);
    				if(!charValue.trim().equalsIgnoreCase("Y")){
    					this.addError(MessageRepository.dcNotVerified(createdUserDiv.trim()));
    				}
    			}
    		}
        } 
    }
	
    /**
     * Fetches feature configuration options of the given option type for the UPCL external system
     * type, with no feature configuration named. An empty result adds the partPayDaysRequired
     * error, and the empty list is still returned.
     */
    private List<FeatureConfigurationOptionData> getFCValues(String optionType) {
    	
    	ExternalSystemTypeLookup extSysType = LookupHelper.getLookupInstance(
                ExternalSystemTypeLookup.class,
                "UPCL");
		FeatureConfigurationOptionsRetriever featConfigOptsRetriever = FeatureConfigurationOptionsRetriever.Factory.newInstance();
    	List<FeatureConfigurationOptionData> listFeatureConfigOptionData = featConfigOptsRetriever.getFeatureConfigurationOptions(
			null, optionType, extSysType);
		
		if(listFeatureConfigOptionData.isEmpty())
		{
			ServerMessage message = MessageRepository.partPayDaysRequired();
			addError(message);
		}
		return listFeatureConfigOptionData;
    }
    
    /**
     * Builds a DIVISION characteristic id from the deposit control id, the characteristic type and
     * the caller-supplied sequence number. It fills in the value and creates the row through the
     * DTO's newEntity.
     */
    private void addDivCharOnDC(DepositControl_Id depcontrl,BigInteger seqno,String divisionChar)
    {
    	
    	logger.info("Inside addDivCharOnDC*****");
    	CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id("DIVISION");
    	logger.info("characteristicTypeId***"+characteristicTypeId);
    	
    	DepositControlCharacteristic_Id depcharId = new DepositControlCharacteristic_Id(depcontrl, characteristicTypeId, seqno);
    	logger.info("depcharId***"+depcharId);
    	DepositControlCharacteristic_DTO depcharDto = depcharId.getEntity().getDTO();
    	depcharDto.setId(depcharId);
    	depcharDto.setCharacteristicValue(divisionChar);
    	depcharDto.newEntity();
    	logger.info("addDivCharOnDC End *****");
    }
}
