/*
 * Turns a page-header request into a new SBM extract parameter record. On read, the header values
 * are copied into instance fields, the output path and file name are taken from the parameters of
 * batch control CMSBMEXT, and a blank path is replaced from host settings. A DTO carrying all of
 * these values is then made into an entity, and that entity's id is returned. Add only logs and
 * returns null.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * 
 * Handles Extract Parameter Data Upload
 *
 */
public class CmSBMParamDataUpload extends CmSBMParamDataUpload_Gen {

	private Logger logger = LoggerFactory.getLogger(CmSBMParamDataUpload.class);
	/**
	 * Filled by each read from the header fields of the same names and used only later in that
	 * call, so every read overwrites them.
	 */
	private String cisDivision, dtCode, bookNo, sdo, routeCd, machineId,  userId;
	private BigInteger maxCount, extrVersion;
	private Bool encrSw,reExtrSw;
	private Date extrDate;

	/**
	* 
	* Called on READ. Creates an SBM extract parameter record from the header
	* values and returns its id.
	*
	* @param pageHeader
	* @throws ApplicationError
	**/
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("CMSBMExtractParamterDataUpload Service called... READ");
		DataElement returnDataElement = new DataElement();

		cisDivision = pageHeader.get(STRUCTURE.HEADER.CIS_DIVISION);
		dtCode = pageHeader.get(STRUCTURE.HEADER.DTCODE);
		bookNo = pageHeader.get(STRUCTURE.HEADER.BOOK_NO);
		sdo = pageHeader.get(STRUCTURE.HEADER.SDO);
		routeCd = pageHeader.get(STRUCTURE.HEADER.ROUTE_CD);
		maxCount = pageHeader.get(STRUCTURE.HEADER.MAX_EXTR_CNT);
		machineId = pageHeader.get(STRUCTURE.HEADER.MACHINE_ID);
		encrSw = pageHeader.get(STRUCTURE.HEADER.ENCRYPT_SW);
		reExtrSw = pageHeader.get(STRUCTURE.HEADER.RE_EXTR_SW);
		extrVersion = pageHeader.get(STRUCTURE.HEADER.EXTR_VERSION);
		extrDate = pageHeader.get(STRUCTURE.HEADER.EXTR_DT);
		userId = pageHeader.get(STRUCTURE.HEADER.USER_ID);

		//Get Path and File Name from the batch control parameters
		String outputFilePath="",outputFileName="";
		// The output location lives in the parameter list of the batch control with code CMSBMEXT.
		BatchControl_Id cmsbmsol = new BatchControl_Id("CMSBMEXT");
		BatchControlParameters batchControlParameters = cmsbmsol.getEntity().getParameters();
		
		// Each matching name overwrites the earlier value, so a repeated parameter yields the last
		// one, and a name that is never found stays the empty string.
		for (BatchControlParameter batchControlParameter : batchControlParameters) {
			
			if(batchControlParameter.getBatchParameterName().equals("outputFilePath")){
				outputFilePath=batchControlParameter.getBatchParameterValue();
			}
			if(batchControlParameter.getBatchParameterName().equals("outputFileName")){
				outputFileName=batchControlParameter.getBatchParameterValue();
			}
	
		}
		
		// Only the path gets a fallback, read from host settings; an empty file name goes to the
		// DTO unchanged.
		if(isBlankOrNull(outputFilePath)){
			outputFilePath=HostSettings.get("sbm.download.dir", "/ccbapp/SBM/download");
		}

		validateRecord();

		//Create SBM Extract Parameter record
		CmSbmExtrPrm_DTO cmSbmExtrPrm_DTO= new CmSbmExtrPrm_DTO();
		
		// The two output values come from the batch control, and all later setters copy the header
		// values one for one.
		cmSbmExtrPrm_DTO.setOutFilePath(outputFilePath);
		cmSbmExtrPrm_DTO.setOutFileName(outputFileName);
		
		cmSbmExtrPrm_DTO.setDivision(cisDivision);
		cmSbmExtrPrm_DTO.setDistrictTransformerCode(dtCode);
		cmSbmExtrPrm_DTO.setBookNumber(bookNo);
		cmSbmExtrPrm_DTO.setSubDivisionOfficeId(sdo);
		cmSbmExtrPrm_DTO.setRouteCode(routeCd);
		cmSbmExtrPrm_DTO.setMaxExtrCnt(maxCount);
		cmSbmExtrPrm_DTO.setMachineId(machineId);
		cmSbmExtrPrm_DTO.setEncryptRequired(encrSw);
		cmSbmExtrPrm_DTO.setReextractRequired(reExtrSw);
		cmSbmExtrPrm_DTO.setExtrVersion(extrVersion);
		cmSbmExtrPrm_DTO.setExtrDate(extrDate);
		cmSbmExtrPrm_DTO.setUser(userId);

		// newEntity builds the record from the DTO, and its id is what the caller gets back.
		CmSbmExtrPrm cmSbmExtrPrm = cmSbmExtrPrm_DTO.newEntity();
		
		// The result element holds just this id, under EXTR_PRM_ID.
		returnDataElement.put(CmSBMParamDataUpload_Gen.STRUCTURE.EXTR_PRM_ID, cmSbmExtrPrm.getId().getIdValue());
		return returnDataElement;
	}
	
	/**
	* Validate Record. Performs no checks and always returns false.
	* @return false
	*/
	private Bool validateRecord() {
		Bool validated=Bool.FALSE;
		return validated;
	}
	
	/**
	* 
	* Called on ADD. Only logs the call.
	*
	* @param pageHeader
	* @throws ApplicationError
	**/
	protected PageHeader add(DataElement pageHeader) throws ApplicationError {
		logger.info("CMSBMExtractParamterDataUpload Service called... ADD");
		// Null means the add hands no header back to the caller.
		return null;
	}

}
