/*
 * Collects the organisational codes and user groups submitted on an item, looks up to-do roles and
 * data access roles for them in the database, and returns the results as two lists plus one access
 * group code. change drives everything: it copies each input list into a field list, sets
 * juniorflg from the last non-null level list, then calls fetchTodoRole for each user group and
 * fetchDataAcessRole for each code at that level, plus fetchAcessGrpList for a division or
 * subdivision. The fetch helpers append into shared instance lists and a field, which change then
 * copies into darListInsert and todpListInsert before attaching them to root.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmCrtTodoRoleDar extends CmCrtTodoRoleDar_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmCrtTodoRoleDar.class);
	/**
	 * Response element built by change; the two item lists below are created from it but are only
	 * attached with addList at the end of change.
	 */
	DataElement root = new DataElement();
	
	/**
	 * Filled by fetchTodoRole without duplicates, then copied row by row into todpListInsert.
	 */
	List<String> todoRoleList = new ArrayList<String>();
	/**
	 * Filled by fetchDataAcessRole with duplicates kept, so a DAR code returned for two different
	 * codes appears twice.
	 */
	List<String> darlist = new ArrayList<String>();
	/**
	 * These code lists are instance state that change appends to and never clears.
	 */
	List<String> zoneCdList = new ArrayList<String>();
	List<String> divisionCdlist = new ArrayList<String>();
	List<String> discomCdList = new ArrayList<String>();
	List<String> circleCdlist = new ArrayList<String>();
	  List<String> sdoCdList = new ArrayList<String>();
	List<String> usrGpCdList = new ArrayList<String>();
	ItemList<DataElement> darListInsert = root.newList(STRUCTURE.list_darList.name);
	ItemList<DataElement> todpListInsert = root.newList(STRUCTURE.list_todoRoleList.name);
	/**
	 * Level of the lowest entity found: 5 discom, 4 zone, 3 circle, 2 division, 1 subdivision. The
	 * initial 0 matches none of the lookup branches, so no DAR lookup happens when no level list
	 * is present.
	 */
	String juniorflg = "0";
	String employeeType = "";
	/**
	 * Holds the access group from the last fetchAcessGrpList call that matched, and stays empty if
	 * none did.
	 */
	String acessGrpCd = "";

	@Override
	protected void change(DataElement item) throws ApplicationError {

		// The level lists are read from highest to lowest, and each non-null one overwrites
		// juniorflg, so the last present list decides the level. Example: with a zone list and a
		// subdivision list both present, the flag ends as 1 and only the subdivision codes are
		// looked up.
		ItemList<DataElement> userDiscomList = item.getList(STRUCTURE.list_discomList.name);		
		if (notNull(userDiscomList)) {
			juniorflg = "5";
			Iterator<DataElement> userDiscomListIterate = userDiscomList.iterator();
			while (userDiscomListIterate.hasNext()) {
				DataElement data = userDiscomListIterate.next();
				String discom = data.getString(STRUCTURE.list_discomList.CHAR_FLD7);
				discomCdList.add(discom);
			}
		}

		ItemList<DataElement> userZoneList = item.getList(STRUCTURE.list_zoneList.name);		
		if (notNull(userZoneList)) {
			juniorflg = "4";
			Iterator<DataElement> userZoneListIterate = userZoneList.iterator();
			while (userZoneListIterate.hasNext()) {
				DataElement data = userZoneListIterate.next();
				String zone = data.getString(STRUCTURE.list_zoneList.CHAR_FLD4);
				zoneCdList.add(zone);
			}
		}

		ItemList<DataElement> usercircleList = item.getList(STRUCTURE.list_circleList.name);				
		if (notNull(usercircleList)) {
			juniorflg = "3";
			Iterator<DataElement> usercircleListIterate = usercircleList.iterator();
			while (usercircleListIterate.hasNext()) {
				DataElement data = usercircleListIterate.next();
				String zone = data.getString(STRUCTURE.list_circleList.CHAR_FLD6);
				circleCdlist.add(zone);
			}
		}

		ItemList<DataElement> userDivisionList = item.getList(STRUCTURE.list_divisionList.name);		
		if (notNull(userDivisionList)) {
			juniorflg = "2";
			Iterator<DataElement> userDivisionListIterate = userDivisionList.iterator();
			while (userDivisionListIterate.hasNext()) {
				DataElement data = userDivisionListIterate.next();
				String division = data.getString(STRUCTURE.list_divisionList.CHAR_FLD10);
				divisionCdlist.add(division);
			}
		}
		
		ItemList<DataElement> usersdoList = item.getList(STRUCTURE.list_sdoList.name);		
		if (notNull(usersdoList)) {
			juniorflg = "1";
			Iterator<DataElement> usersdoListIterate = usersdoList.iterator();
			while (usersdoListIterate.hasNext()) {
				DataElement data = usersdoListIterate.next();
				String sdo = data.getString(STRUCTURE.list_sdoList.CHAR_FLD2);
				sdoCdList.add(sdo);
			}
		}
		

		ItemList<DataElement> userGrpList = item.getList(STRUCTURE.list_userGroupList.name);		
		if (notNull(userGrpList)) {
			Iterator<DataElement> userGrpListListIterate = userGrpList.iterator();
			while (userGrpListListIterate.hasNext()) {
				DataElement data = userGrpListListIterate.next();
				String usergrp = data.getString(STRUCTURE.list_userGroupList.FLD_VAL3);
				usrGpCdList.add(usergrp);
			}
		}		
		logger.info("discoms are >>" +discomCdList);
		logger.info("divisions  are >>" +divisionCdlist);
		logger.info("zone are >>" +zoneCdList);
		logger.info("circle are >>" +circleCdlist);
		logger.info("sdo are >>" +sdoCdList);
		
		// To-do roles are looked up for every user group, whatever the level.
		if (usrGpCdList.size() > 0) {
			for(String filed : usrGpCdList){
				fetchTodoRole(filed);
			}
		}

		
		// At most one of these branches runs. Discom codes are used whole, while the lower levels
		// drop their first three characters before the lookup.
		if (juniorflg.equalsIgnoreCase("5")) {
			logger.info("lowest entity present on user is discom  " +discomCdList);
			for(String filed : discomCdList){
				fetchDataAcessRole(filed);
			}		
		}
		if (juniorflg.equalsIgnoreCase("4")) {
			logger.info("lowest entity present on user is zone  " +zoneCdList);
			for(String filed : zoneCdList){
				// Example: a code ABC123 is looked up as 123; a code shorter than three characters
				// makes substring throw StringIndexOutOfBoundsException.
				String tempStr = filed.substring(3);
				fetchDataAcessRole(tempStr);
			}			
		}
	   if (juniorflg.equalsIgnoreCase("3")) {
	    	logger.info("lowest entity present on user is circle  " +circleCdlist);
			for(String filed : circleCdlist){
				String tempStr = filed.substring(3);	
				fetchDataAcessRole(tempStr);
			}
	    }
		if (juniorflg.equalsIgnoreCase("2")) {
			logger.info("lowest entity present on user is division  " +divisionCdlist);
			for(String filed : divisionCdlist){
				// Division and subdivision levels also set the access group, so with several codes
				// the last one that matches wins.
				String tempStr = filed.substring(3);
				fetchDataAcessRole(tempStr);	
				fetchAcessGrpList(tempStr);
			}
		}	
		if (juniorflg.equalsIgnoreCase("1")) {
			logger.info("lowest entity present on user is subdivision  " +sdoCdList);
			for(String filed : sdoCdList){
				String tempStr = filed.substring(3);
				fetchDataAcessRole(tempStr);
				fetchAcessGrpList(tempStr);				
			}
		}
		
		
	    // Each collected code becomes its own row with just this one field set.
	    for (String row: darlist) {
	        DataElement pAltLineElement = darListInsert.newDataElement();
	        pAltLineElement.put(STRUCTURE.list_darList.CHAR_FLD9, row);
	    }
	    for (String row1: todoRoleList) {
	        DataElement pAltLineElements = todpListInsert.newDataElement();
	        pAltLineElements.put(STRUCTURE.list_todoRoleList.CHAR_FLD8, row1);	            
	    }
		root.put(STRUCTURE.CHAR_FLD1, acessGrpCd);
		logger.info("end of the code>>>>>>>>");
		saveLists(null,item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
		
		// The filled lists are attached only after setOverrideResultForChange has been given root,
		// so moving these calls changes what root holds at that point.
		root.addList(darListInsert);
		root.addList(todpListInsert);
	}	
	private void fetchTodoRole(String employeeType){
		
		
		PreparedStatement preparedStatement = createPreparedStatement("select DISTINCT (VALUE) CODECD from CM_CCB_USER where desg = :employeeType and lookup = 'TODO_ROLE' "); 
		preparedStatement.bindString("employeeType", employeeType, null);
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info("preparedStatement2"+preparedStatement);			
		logger.info("no of todo fetched "+sqlRowList.size());
		if (notNull(sqlRowList)) {			
			for (SQLResultRow row: sqlRowList) {
				if(!todoRoleList.contains(row.getString("CODECD").trim())) {
				todoRoleList.add(row.getString("CODECD").trim());
				}			
			}	
		}
		preparedStatement.close();
		logger.info("total todo role fetch"+todoRoleList);	
	}	
	
	private void fetchDataAcessRole(String value){
		
		// Matches on the trimmed description, so padding in DESCR does not prevent a match; the
		// bound value itself is not trimmed.
		PreparedStatement preparedStatement1 = createPreparedStatement("select DAR_CD from ci_dar_l where trim(DESCR) = :value ");  
		preparedStatement1.bindString("value", value, null);
		List<SQLResultRow> sqlRowList1 = preparedStatement1.list();	
		logger.info("no of subSaFetched "+sqlRowList1.size());
		if (notNull(sqlRowList1)) {	 
			for (SQLResultRow row: sqlRowList1) {						
			    darlist.add(row.getString("DAR_CD").trim());  
				}	
			}
		preparedStatement1.close();
		logger.info("dar list"+darlist);	
	}
	
	private void fetchAcessGrpList(String divisionSubDivisioncd){
		
		// Wraps the code in % wildcards so that any access group whose description contains it
		// matches. Example: 123 becomes %123%. Only the first row returned is used, and with no
		// ORDER BY the database decides which row that is.
		String value = "%".concat(divisionSubDivisioncd).concat("%");
		PreparedStatement preparedStatement1 = createPreparedStatement("SELECT ACCESS_GRP_CD FROM CI_ACC_GRP_L where descr like (:value) ");  
		preparedStatement1.bindString("value", value, null);
		SQLResultRow sqlSinglrRow= preparedStatement1.firstRow();		
		if (notNull(sqlSinglrRow)) {	
			acessGrpCd = sqlSinglrRow.getString("ACCESS_GRP_CD").trim();
			}
		preparedStatement1.close();
		logger.info("acess user group cd >>>>>"+acessGrpCd);	
		}
	}
