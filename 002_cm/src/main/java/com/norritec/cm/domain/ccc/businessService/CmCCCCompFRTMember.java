package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.List;

public class CmCCCCompFRTMember extends CmCCCCompFRTMember_Gen {
    
    /**
     * These fields are per-request state. read reassigns the inputs and the characteristic codes
     * at each call, while each out* value keeps whatever the last row of its query set.
     */
    DataElement dataElement;
    ToDoCase toDoCase;
    ToDoCase_Id toDoCase_Id;
    
    String inDivisionId = null;
    String inSubDivisionId = null;
    String inCompCentreId = null;
    String inCircleId =  null;
    String inFRTMemNum = null;
    String inCaseId = null;
    
    String outDivisionId = null;
    String outSubDivisionId = null;
    String outCompCentreid = null;
    String outSubDivisionIdValue = null;
    String outFRTMemNumber = null;
    
    /**
     * read takes the first five codes from the request header and sets the last three to fixed
     * literals.
     */
    String CHARTYPE_FRTCIR = null;
    String CHARTYPE_FRTDIV =  null;
    String CHARTYPE_FRTSUBDIV = null;
    String CHARTYPE_FRTCOMPC = null;
    String CHARTYPE_FRTPHNR = null;
    String CHARTYPE_SUBDIVIDVALUE = null;
    String CHARTYPE_CONSPHNO  = null;
    String CHARTYPE_LANDMARK = null;
    
    /**
     * A single statement field is reused by every query. Each block assigns it and then closes it
     * in its own finally clause.
     */
    PreparedStatement prepareStatement = null;
    String sqlForDistinctCircleId = null;
    String sqlQueryCIR = null;
    String sqlQueryDIV = null;
    String sqlQuerySDO = null;
    String sqlQuerySDOIdValue = null;
    String sqlQueryAREA = null;
    
         @Override
         protected DataElement read(PageHeader pg) throws ApplicationError {

             // All five output lists are created up front, so each query block can append to its
             // own list regardless of which inputs are filled.
             dataElement = new DataElement();
             ItemList<DataElement> listCircleIds = dataElement.newList(STRUCTURE.list_CIRCLEIDLIST.name);
             ItemList<DataElement> listDivisionIds = dataElement.newList(STRUCTURE.list_DIVISIONIDLIST.name);
             ItemList<DataElement> listSubDivisionIds = dataElement.newList(STRUCTURE.list_SUBDIVISIONIDLIST.name);
             ItemList<DataElement> listCompCentreIds = dataElement.newList(STRUCTURE.list_COMPCENTREIDLIST.name);
             ItemList<DataElement> listFRTMEMNumbers = dataElement.newList(STRUCTURE.list_FRTMEMNUMLIST.name);
             
             inCircleId = getInputHeader().get(STRUCTURE.HEADER.CIRCLEID);
             inDivisionId = getInputHeader().get(STRUCTURE.HEADER.DIVISIONID);
             inSubDivisionId = getInputHeader().get(STRUCTURE.HEADER.SUBDIVISIONID);
             inCompCentreId = getInputHeader().get(STRUCTURE.HEADER.COMPCENTREID);
             inFRTMemNum = getInputHeader().get(STRUCTURE.HEADER.FRTMEMNUM);
             inCaseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
             
             CHARTYPE_FRTCIR = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_FRTCIR);
             CHARTYPE_FRTDIV = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_FRTDIV);
             CHARTYPE_FRTSUBDIV = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_FRTSUBDIV);
             CHARTYPE_FRTCOMPC = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_FRTCOMPC);
             CHARTYPE_FRTPHNR = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_FRTPHNR);
             // These three codes are fixed. The subdivision id, consumer phone and landmark
             // characteristics therefore always use them, whatever the header says.
             CHARTYPE_SUBDIVIDVALUE = "DIVISION";
             CHARTYPE_CONSPHNO = "CONPHNO";
             CHARTYPE_LANDMARK = "LANDMARK";  
             
             /* Retreive all the Distinct Circle Names from CM_FRT table */
             
             sqlForDistinctCircleId = " select distinct(CIRCLE_NAME) from CM_FRT";
             
             // This query runs on every call, whatever the inputs, so the circle list is always
             // filled as the first step of the selection.
             try{
                 prepareStatement = createPreparedStatement(sqlForDistinctCircleId);

                 prepareStatement.execute();
                 List<SQLResultRow> rowcircle = prepareStatement.list();
                 
                 if(rowcircle.size()>0){
                     for(SQLResultRow rowc : rowcircle){
                         String circleId = rowc.getString("CIRCLE_NAME");
                         DataElement circleElement = listCircleIds.newDataElement();
                         // Column values are trimmed before output, so padded names come back
                         // without trailing spaces.
                         circleElement.put(STRUCTURE.list_CIRCLEIDLIST.CIRCLEID, circleId.trim());
                     }
                 }
             }catch(Exception e){
                 // A failing query is only printed. read continues, and the affected list stays
                 // empty or holds only the rows added before the failure.
                 e.printStackTrace();
             }finally{
                 // Closing in finally releases the statement even when execute or list throws.
                 if (prepareStatement!=null){
                        prepareStatement.close();
                 }
             }
             
             /* Retrieve Divisions of the Circle */
             
             if(!StringUtilities.isEmptyOrNull(inCircleId)){
                 
                 // The circle filter uses =, so only an exact name matches. The division,
                 // subdivision and area queries below use LIKE instead.
                 sqlQueryCIR = new StringBuilder(" SELECT DISTINCT(F.DIV_NAME) ,F.CIRCLE_NAME")
                         .append(" FROM CM_FRT F")
                         .append(" WHERE CIRCLE_NAME = :circleName ").toString();
                                 
                                 
                 try{
                     prepareStatement = createPreparedStatement(sqlQueryCIR);
                     prepareStatement.bindString("circleName", inCircleId, "CIRCLE_NAME");
                     prepareStatement.execute();
                     List<SQLResultRow> rowcases = prepareStatement.list();
                     if(rowcases.size()>0){
                         for(SQLResultRow row : rowcases){
                             // outDivisionId ends up holding the last row's value. Only the list
                             // entries reach the response.
                             outDivisionId = row.getString("DIV_NAME");
                             DataElement divisionElement = listDivisionIds.newDataElement();
                             divisionElement.put(STRUCTURE.list_DIVISIONIDLIST.OUTDIVISIONID,outDivisionId.trim());
                         }
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }finally{
                     if (prepareStatement!=null){
                            prepareStatement.close();
                     }
                 }
             }
             
             /* Retrieve the SubDivisions Corresponding to the Division */
             if(!StringUtilities.isEmptyOrNull(inDivisionId)){
                 
                 // Each step runs whenever its own input is filled, whether or not the earlier
                 // inputs are, so one request can fill several lists. DISTINCT applies to the
                 // subdivision and division pair, so if the pattern matches two divisions that
                 // share a subdivision name, that name is listed twice.
                 sqlQueryDIV = new StringBuilder(" SELECT DISTINCT(F.SUBDIV_NAME) ,F.DIV_NAME")
                         .append(" FROM CM_FRT F")
                         .append(" WHERE DIV_NAME LIKE :divName ").toString();
                                 
                                 
                 try{
                     prepareStatement = createPreparedStatement(sqlQueryDIV);
                     // The division text is bound as the LIKE pattern exactly as given. Without
                     // wildcards it matches only an equal name, and a % or _ in the input can
                     // match several names.
                     prepareStatement.bindString("divName", inDivisionId, "DIV_NAME");
                     prepareStatement.execute();
                     List<SQLResultRow> rowcases = prepareStatement.list();
                     if(rowcases.size()>0){
                         for(SQLResultRow row : rowcases){
                             outSubDivisionId = row.getString("SUBDIV_NAME");
                             DataElement subdivisionElement = listSubDivisionIds.newDataElement();
                             subdivisionElement.put(STRUCTURE.list_SUBDIVISIONIDLIST.OUTSUBDIVISIONID,outSubDivisionId.trim());
                         }
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }finally{
                     if (prepareStatement!=null){
                            prepareStatement.close();
                     }
                 }
                 
             }
             
             /* Retrieve the CompCentres Corresponding to the Subdivision */
             if(!StringUtilities.isEmptyOrNull(inSubDivisionId)){
                 
                 // The AREA_NAME values found for the subdivision are what fill the comp centre
                 // list.
                 sqlQuerySDO = new StringBuilder(" SELECT DISTINCT(F.AREA_NAME) ,F.SUBDIV_NAME")
                         .append(" FROM CM_FRT F")
                         .append(" WHERE SUBDIV_NAME LIKE :subDivName ").toString();
                                 
                                 
                 try{
                     prepareStatement = createPreparedStatement(sqlQuerySDO);
                     prepareStatement.bindString("subDivName", inSubDivisionId, "SUBDIV_NAME");
                     prepareStatement.execute();
                     List<SQLResultRow> rowcases = prepareStatement.list();
                     if(rowcases.size()>0){
                         for(SQLResultRow row : rowcases){
                             outCompCentreid = row.getString("AREA_NAME");
                             DataElement compCentreElement = listCompCentreIds.newDataElement();
                             compCentreElement.put(STRUCTURE.list_COMPCENTREIDLIST.OUTCOMPCENTREID,outCompCentreid.trim());
                         }
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }finally{
                     if (prepareStatement!=null){
                            prepareStatement.close();
                     }
                 }
                 
             }
             
             /* Retrieve the FRT numbers Corresponding to the selected Comp Centre */
             if(!StringUtilities.isEmptyOrNull(inCompCentreId)){
                 
                 // DISTINCT covers the phone and area pair. If the pattern matches two areas that
                 // share a phone, that phone appears twice in the list.
                 sqlQueryAREA = new StringBuilder(" SELECT DISTINCT(F.FRT_PHONE) ,F.AREA_NAME")
                                  .append(" FROM CM_FRT F")
                                  .append(" WHERE AREA_NAME LIKE :areaName ").toString();
                                 
                                 
                 try{
                     prepareStatement = createPreparedStatement(sqlQueryAREA);
                     prepareStatement.bindString("areaName", inCompCentreId, "AREA_NAME");
                     prepareStatement.execute();
                     List<SQLResultRow> rowcases = prepareStatement.list();
                     if(rowcases.size()>0){
                         for(SQLResultRow row : rowcases){
                             outFRTMemNumber = row.getString("FRT_PHONE");
                             DataElement phoneFRTMemberElement = listFRTMEMNumbers.newDataElement();
                             phoneFRTMemberElement.put(STRUCTURE.list_FRTMEMNUMLIST.OUTFRTMEMNUM,outFRTMemNumber.trim());
                         }
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }finally{
                     if (prepareStatement!=null){
                            prepareStatement.close();
                     }
                 }
                 
             }
             
             
             /* When FRT Number and Case-Id Filled, add the selected characteristics to the Case */
             if(!StringUtilities.isEmptyOrNull(inFRTMemNum) && !StringUtilities.isEmptyOrNull(inCaseId)){
                 
                 // getEntity gives null for an unknown case id. That case is handled after the
                 // subdivision id lookup below.
                 toDoCase_Id = new ToDoCase_Id(inCaseId);
                 toDoCase = toDoCase_Id.getEntity();
                 
              /* Retrieve the SubDivision ID value of the selected SubDivision */
                 sqlQuerySDOIdValue = new StringBuilder(" SELECT DISTINCT(F.SUBDIV_ID) ,F.SUBDIV_NAME")
                         .append(" FROM CM_FRT F")
                         .append(" WHERE SUBDIV_NAME LIKE :subDivName ").toString();
                 
                 // This lookup filters on inSubDivisionId, not on the phone or case. If several
                 // rows match, the last SUBDIV_ID read is kept. If none match,
                 // outSubDivisionIdValue keeps its earlier value, which is null on a fresh
                 // instance.
                 try{
                     prepareStatement = createPreparedStatement(sqlQuerySDOIdValue);
                     prepareStatement.bindString("subDivName", inSubDivisionId, "SUBDIV_NAME");
                     prepareStatement.execute();
                     List<SQLResultRow> rowcases = prepareStatement.list();
                     if(rowcases.size()>0){
                         for(SQLResultRow row : rowcases){
                             outSubDivisionIdValue =  row.getString("SUBDIV_ID");
                         }
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }finally{
                     if (prepareStatement!=null){
                            prepareStatement.close();
                     }
                 }
                 
                
                 // The characteristics are written only when the case exists. Otherwise the
                 // wrong-case-id error is added and nothing is stored on any case.
                 if(notNull(toDoCase)){
                 // Each code is trimmed, so the five header-supplied codes must be present
                 // whenever this block runs. The consumer phone and landmark characteristics are
                 // given the literal value "0".
                 addCharacteristicsType(CHARTYPE_FRTCIR.trim(),inCircleId);
                 addCharacteristicsType(CHARTYPE_FRTDIV.trim(), inDivisionId);
                 addCharacteristicsType(CHARTYPE_FRTSUBDIV.trim(), inSubDivisionId);
                 addCharacteristicsType(CHARTYPE_SUBDIVIDVALUE.trim(), outSubDivisionIdValue);
                 addCharacteristicsType(CHARTYPE_FRTCOMPC.trim(), inCompCentreId);
                 addCharacteristicsType(CHARTYPE_FRTPHNR.trim(), inFRTMemNum); 
                 addCharacteristicsType(CHARTYPE_CONSPHNO.trim(), "0");
                 addCharacteristicsType(CHARTYPE_LANDMARK.trim(), "0");
                 
                 }else if(isNull(toDoCase)){
                     addError(MessageRepository.FRTCASE_ID_IS_WRONG());
                 }
             }
              
             // The case characteristics are stored as side effects, and the returned element
             // carries only the lookup lists.
             return  dataElement;
         }
    
    private void addCharacteristicsType(String charTypeCd, String charValue){
        CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charTypeCd);
        CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(),BigInteger.ZERO);
        
        CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
        caseCharacteristic_DTO.setId(caseCharId);
        caseCharacteristic_DTO.setAdhocCharacteristicValue(charValue);
        
        caseCharacteristic_DTO.newEntity();
    }
}
