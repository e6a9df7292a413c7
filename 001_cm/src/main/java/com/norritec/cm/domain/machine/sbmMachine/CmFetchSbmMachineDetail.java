/*
 * Looks up SBM machine records for a list of input rows and keeps the assembled list for the next
 * read. change walks the SBM_MACHINE_UPDATE_LIST rows, turns the discom and machine ids into
 * trimmed upper case, and validates each key with its row number. A row that names both a new
 * discom and a new machine id is copied unchanged into the output. Any other row is looked up in
 * cm_sbm_machine, and each matching record is added with its stored values also placed in the NEW_
 * and OLD_EFF_END_DT fields. read returns rootElement, which stays an empty element until change
 * has run.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmFetchSbmMachineDetail extends CmFetchSbmMachineDetail_Gen {
	
	private Logger logger = LoggerFactory.getLogger(CmFetchSbmMachineDetail.class);
	
	/**
	 * Row number passed to validation and error messages; it is never reset, so it keeps counting
	 * across change calls on the same instance.
	 */
	int rowCount = 0;
	/**
	 * Held per instance; read returns what this instance's latest change stored.
	 */
	DataElement rootElement = new DataElement();
	DataElement dataElement = new DataElement();
	DataElement extractParamDataElement;
	DataElement previousDataElement;
	
	private String discom;	
	private String machineId;	
	private String new_discom;
	private String new_machineId;
	private SbmMachine_Id sbmMachineId;
	private Date effEndDt = null;
	
	CmSbmMachineValidationComponent_Impl validate = new CmSbmMachineValidationComponent_Impl();
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		return rootElement;
	}

	@Override
	protected void change(DataElement element) throws ApplicationError {
		
		logger.info("CmFetchSbmMachineDetail.change()");
		dataElement = new DataElement();

		ItemList<DataElement> rootlist = element.getList(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.name);
		
		// Filters only on discom and machine id, so every period of the machine comes back,
		// earliest end date first; effEndDt is used only in the validated id.
		String query = "select * from cm_sbm_machine where discom=:discom and machine_id=:machine_id order by eff_end_dt";
		PreparedStatement sbmQuery = createPreparedStatement(query);
		
		// headerList collects the pass-through rows and extractParamItemList the rows read from
		// the table; the two are joined after the loop.
		ItemList<DataElement> extractParamItemList = element.newList(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.name);
		ItemList<DataElement> headerList = element.newList(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.name);
					
		for(DataElement de : rootlist) {
			
			rowCount++;
			
			// A missing value stays null instead of failing on toUpperCase and is passed on to the
			// id and the validation.
			discom = de.getString("DISCOM") == null ? null : de.getString("DISCOM").toUpperCase().trim();
			machineId = de.getString("MACHINE_ID") == null ? null : de.getString("MACHINE_ID").toUpperCase().trim();
			new_discom = de.getString("NEW_DISCOM") == null ? null : de.getString("NEW_DISCOM").toUpperCase().trim();
			new_machineId = de.getString("NEW_MACHINE_ID") == null ? null : de.getString("NEW_MACHINE_ID").toUpperCase().trim();			
			effEndDt = (Date) de.get("EFF_END_DT");
			
			// A row without an end date gets a fixed end date in the year 2100, so an id can still
			// be built.
			if(effEndDt == null) {
				 effEndDt = new Date(2100, 1, 1);
			}
			
			sbmMachineId = new SbmMachine_Id(discom, machineId, effEndDt);
			
			//To check null and blank value
			validate.validateForNullAndSpaceInRows(sbmMachineId, rowCount);
			
			//END CHECK FOR NULL AND SPACES	
			
			//IF NEW DISCOM AND MACHINE ID IS NOT BLANK OR NULL THEN FOLLOWING BLOCK OF CODE WILL BE PROCESS
			if(isBlankOrNull(new_discom) == false && isBlankOrNull(new_machineId)== false) {
				
				previousDataElement = headerList.newDataElement();
				
				try {
					
					// The input row's attributes are copied as they are, including its NEW_
					// values.
					previousDataElement.putAll(de.getAttributes());
					dataElement.addList(headerList);
					
				} catch (Exception e) {
					
					// An ApplicationError is rethrown and stops processing; any other exception is
					// logged and the loop goes on.
					if (e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")) {
						throw (ApplicationError) e;
					} else {
						logger.error(e);
					}
					
				}
			}
			else {
		
				sbmQuery.bindStringProperty("discom", SbmMachine.properties.discom,	discom);
				sbmQuery.bindStringProperty("machine_id", SbmMachine.properties.machineId,	machineId);
				
				List<SQLResultRow> resultRow = sbmQuery.list();

				if(resultRow.size() > 0) {
					
					logger.debug("total rows:" + resultRow.size());
					
					for (SQLResultRow sqlRow : resultRow) {
						
						extractParamDataElement = extractParamItemList.newDataElement();
						
						try {
							
							//Block to append the data into response							

							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.DISCOM, sqlRow.getString("DISCOM"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.MACHINE_ID, sqlRow.getString("MACHINE_ID"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.DIVCODE, sqlRow.getString("DIVCODE"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.DIVNAME, sqlRow.getString("DIVNAME"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.EFF_STRT_DT, sqlRow.getDate("EFF_STRT_DT"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.EFF_END_DT, sqlRow.getDate("EFF_END_DT"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.MACHINE_USER_ID, sqlRow.getString("MACHINE_USER_ID"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.TOWN, sqlRow.getString("TOWN"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.VENDOR, sqlRow.getString("VENDOR"));
							// The NEW_ fields and OLD_EFF_END_DT are seeded with the stored
							// values, so an unedited row names the same machine and period.
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.NEW_DISCOM, sqlRow.getString("DISCOM"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.NEW_MACHINE_ID, sqlRow.getString("MACHINE_ID"));
							extractParamDataElement.put(CmFetchSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.OLD_EFF_END_DT, sqlRow.getDate("EFF_END_DT"));					
							dataElement.addList(extractParamItemList);
							
						} 
						catch (Exception e) {
							
							if (e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")) {
								throw (ApplicationError) e;
							}
							else {						
								e.printStackTrace();							
								logger.error(e);
							}
							
						}
						
					}
				}
				else {
					
					//To add the error related to a record is not found in row level
					addError(MessageRepository.sbmMachineRecordNotFound(rowCount));
				}
			}			
		}
		// The table rows are appended after the pass-through rows, so they come after them
		// whatever the input order was.
		headerList.append(extractParamItemList);
		dataElement.addList(headerList);		
		// read returns this element until the next change on this instance replaces it.
		rootElement = dataElement;
	}

}
