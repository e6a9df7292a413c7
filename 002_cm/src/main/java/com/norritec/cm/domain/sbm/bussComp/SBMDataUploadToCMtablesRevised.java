/*
 * Turns one parsed row of an SBM upload, plus a list of file-level values, into CM staging
 * entities: a header, a bill detail, an optional payment detail, a meter header, and one meter
 * detail per matching register of the meter. The caller must set both lists before calling
 * uploadData, which runs the insert steps in sequence. The steps share hdrId, cmSbmMtrHdr and
 * sbmErrorFlg through fields rather than through parameters. Every value is read by a fixed list
 * index, so those indices define the file layout. CRCImplLogic is a separate check that recomputes
 * a checksum over selected row fields and compares it with the one stored in the row.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SBMDataUploadToCMtablesRevised extends GenericBusinessComponent 
{

private Logger logger = LoggerFactory.getLogger(SBMDataUploadToCMtablesRevised.class);		
	
/**
 * File-level values read by position: 0 division, 3 batch id, 6 machine id, 8 SDO, 9 division
 * code, 10 group code. The setter replaces this reference and does not copy the list.
 */
private ArrayList allHeaderDataRowsList= new ArrayList();
/**
 * Column values of the single row being uploaded, read by index. Most reads cast the entry to
 * String, so a non-String entry at one of those indices throws ClassCastException inside a step's
 * try block. Date and payment cells are read through String.valueOf instead.
 */
private ArrayList eachRow = new ArrayList();
private CommonUtils  commonUtils = new CommonUtils();
/**
 * Shared error state for all steps. insertDataSBMHeader resets it to false, and any step's catch
 * block sets it to true. uploadData returns it as its result.
 */
boolean sbmErrorFlg = false;

/**
 * Stays null until the header step builds it from column 7. Every later step dereferences it,
 * either directly or through getEntity.
 */
CmSbmHdr_Id hdrId = null;
/**
 * Written by insertDataSBMMeterHeader. insertDataSBMMeterDetail reads the badge number and SbmMrID
 * back from this entity's key instead of rereading the row.
 */
CmSbmMtrHdr cmSbmMtrHdr = null;


/**
 * Runs the steps in a fixed order because each step relies on what the one before it set. The
 * header step sets hdrId, which every later key is built from. The meter header step sets
 * cmSbmMtrHdr, which the meter detail step reads. Once any step sets sbmErrorFlg, the remaining
 * steps are skipped. The return value is true when an error was flagged and false when all steps
 * succeeded. If an exception escapes a step, saveChanges is not reached, the flag is set, and true
 * is returned.
 */
public boolean uploadData() 
	{
	try
		{
		// Pairs with the saveChanges call at the end of the try block. insertDataSBMHeader calls
		// startChanges again before it builds its DTO.
		startChanges();
		logger.info("*******Start UploadData**********************");
		
		insertDataSBMHeader();
		
		if(!sbmErrorFlg)
		{
			insertDataSBMBillDetail();
		}
		
		if(!sbmErrorFlg)
		{
			insertDataSBMPayDetail();
		}
		
		
		if(!sbmErrorFlg)
		{
			insertDataSBMMeterHeader();
		}

		logger.info("After inserting SBM Meter Header "+sbmErrorFlg);
		
		if(!sbmErrorFlg)
		{
		    logger.info("Before SBM Meter Detail ");
			insertDataSBMMeterDetail();
		}
		// Reached only when no exception leaves the steps. A step that catches its own failure and
		// only sets the flag still lets control arrive here.
		saveChanges();
		
		}
		
		catch(Exception e)
		{
			// The exception is logged at info level and turned into a true result, so callers get
			// a flag instead of an exception.
			logger.info("Exception during data insertion "+e.getLocalizedMessage());
			sbmErrorFlg = true;
					}
		logger.info("*******End UploadData************");
		return sbmErrorFlg;
	}
	
//	*********************************INSERTING DATA INTO SBM HEADER TABLE*******************************************	
	
	private boolean insertDataSBMHeader()
	{
		CmSbmHdr cmSbmHdr = null;
		// Resetting here matters because this is the first step uploadData runs. A component
		// reused for another row therefore does not carry over the previous row's error.
		sbmErrorFlg = false;
		try
		{
		startChanges();
		logger.info("***********************Start Seting SBM Header table values**************");
		CmSbmHdr_DTO CmSbmHdrDTO = new CmSbmHdr_DTO();
		// The trimmed bill id from column 7 becomes the header key. The bill, payment, meter
		// header and meter detail keys are all derived from it.
		hdrId = new CmSbmHdr_Id(commonUtils.CheckNull((String)eachRow.get(7)).trim());
		CmSbmHdrDTO.setId(hdrId);
		// Fields come from two sources: division, batch, machine, SDO, division code and group
		// code come from the file-level list, and the rest come from the row.
		CmSbmHdrDTO.setDivision(commonUtils.CheckNull((String)allHeaderDataRowsList.get(0)).trim());		
		CmSbmHdrDTO.setBatchID(commonUtils.CheckNull((String)allHeaderDataRowsList.get(3)).trim());
		CmSbmHdrDTO.setBillCycle(commonUtils.CheckNull((String)eachRow.get(1)).trim());		
		CmSbmHdrDTO.setMachineID(commonUtils.CheckNull((String)allHeaderDataRowsList.get(6)).trim());
		CmSbmHdrDTO.setPreChkID(commonUtils.CheckNull((String)eachRow.get(6)).trim());		
		CmSbmHdrDTO.setSdo(commonUtils.CheckNull((String)allHeaderDataRowsList.get(8)).trim());		
		CmSbmHdrDTO.setAccountId(commonUtils.CheckNull((String)eachRow.get(3)).trim());		
		CmSbmHdrDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
		
		// A blank cell leaves the field unset instead of failing. A filled cell is rewritten from
		// dd/MM/yyyy HH:mm:ss to dd-MM-yyyy HH:mm:ss by formatBusinessDate and then parsed with
		// the dashed pattern. The two patterns must stay in step or the parse fails.
		String importDtTime=String.valueOf(eachRow.get(5));
		if(importDtTime != null)
		{ 
			if (!importDtTime.trim().equals("")) {
				importDtTime=commonUtils.formatBusinessDate(commonUtils.CheckNull(importDtTime).trim(),"dd/MM/yyyy HH:mm:ss","dd-MM-yyyy HH:mm:ss");
				DateTime Import_DTTm_Dt= DateTime.fromString(importDtTime, new DateFormat("dd-MM-yyyy HH:mm:ss"));
				CmSbmHdrDTO.setImportDttm(Import_DTTm_Dt);
				}
		}
		
		// The upload time comes from the system clock, not from the file.
		CmSbmHdrDTO.setUploadDttm(getSystemDateTime());
		
		String SBMBillDtTime=String.valueOf(eachRow.get(8));
		if(SBMBillDtTime != null)
		{ 
			if (!SBMBillDtTime.trim().equals("")) {
				SBMBillDtTime=commonUtils.formatBusinessDate(commonUtils.CheckNull(SBMBillDtTime).trim(),"dd/MM/yyyy HH:mm:ss","dd-MM-yyyy HH:mm:ss");
				DateTime SBMBill_DTTm_Dt= DateTime.fromString(SBMBillDtTime, new DateFormat("dd-MM-yyyy HH:mm:ss"));
				CmSbmHdrDTO.setSbmBillDttm(SBMBill_DTTm_Dt);}
		}

		CmSbmHdrDTO.setSbmUserID(commonUtils.CheckNull((String)eachRow.get(9)).trim());		
		
		// The bill period dates carry no time part, so the date-only patterns dd/MM/yyyy and
		// dd-MM-yyyy are used here.
		String sbbBillFromDt=String.valueOf(eachRow.get(10));
		if(sbbBillFromDt != null)
		{ 
			if (!sbbBillFromDt.trim().equals("")) {
				sbbBillFromDt =commonUtils.formatBusinessDate(commonUtils.CheckNull(sbbBillFromDt).trim(),"dd/MM/yyyy","dd-MM-yyyy");
				CmSbmHdrDTO.setSbmBillFrDt(Date.fromString(sbbBillFromDt,new DateFormat("dd-MM-yyyy")));
				}
		}
		
		String sbbBillToDt=String.valueOf(eachRow.get(11));
		if(sbbBillToDt != null)
		{ 
			if (!sbbBillToDt.trim().equals("")) {
				sbbBillToDt =commonUtils.formatBusinessDate(commonUtils.CheckNull(sbbBillToDt).trim(),"dd/MM/yyyy","dd-MM-yyyy");
				CmSbmHdrDTO.setSbmBillToDt(Date.fromString(sbbBillToDt,new DateFormat("dd-MM-yyyy")));
				}
		}
		
		// Amounts are stored at whatever scale the file supplies; unlike the bill detail step,
		// they are not rescaled. Text that is not a number makes the BigDecimal constructor throw
		// NumberFormatException, which the catch below turns into a warning and a set flag.
		CmSbmHdrDTO.setSbmBillAprAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(31)).trim()));
		CmSbmHdrDTO.setSbmBillCurrAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(32)).trim()));
		CmSbmHdrDTO.setSbmBillTotAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(37)).trim()));
		// Columns 134 and 135 feed the round-up and round-down amounts. Column 20, the meter rent,
		// is also copied into the bill detail.
		CmSbmHdrDTO.setBillrndup(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(134)).trim()));
		CmSbmHdrDTO.setBillrnddwn(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(135)).trim()));
		CmSbmHdrDTO.setMtrRentAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(20)).trim()));
		CmSbmHdrDTO.setFinalBill(commonUtils.CheckNull((String)eachRow.get(122)).trim());
		CmSbmHdrDTO.setBillingDemand(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(133)).trim()));		
		CmSbmHdrDTO.setDivisionCode(commonUtils.CheckNull((String)allHeaderDataRowsList.get(9)).trim());
		CmSbmHdrDTO.setGroupCode(commonUtils.CheckNull((String)allHeaderDataRowsList.get(10)).trim());
				
		
				
		// Builds the entity from the filled DTO. Its id is logged so a stored header can be traced
		// back to its file row.
		cmSbmHdr = CmSbmHdrDTO.newEntity();
		logger.info("***--- cmSbmHdr ID ---***"+cmSbmHdr.getId().getIdValue());
		}
		
		catch(Exception e)
		{
			// Failures are reported as a warning that names the header id, not as an error. The
			// flag set here makes uploadData skip every later step.
			logger.info("Exception found at the time of persisting entity: {cmSbmHdr} Please check in file: "+hdrId+e);
			addWarning(MessageRepository.fileUploadMessageForException(hdrId.getIdValue()+"'s CmSbmHdr Error"));
			sbmErrorFlg = true;
		}
		logger.info("Entity created CmSbmHdr id is : "+cmSbmHdr.getId());
		return sbmErrorFlg;
	}		

	
	private boolean insertDataSBMBillDetail()
	{
		logger.info("*******Start Seting SBM Bill Deatil table values**************");
		CmSbmBillDtl cmSbmBillDtl = null;
		try
		{
			CmSbmBillDtl_DTO CmSbmBillDtlDTO = new CmSbmBillDtl_DTO();
			// The key holds only the header id, so at most one bill detail exists per header.
			CmSbmBillDtl_Id billId = new CmSbmBillDtl_Id(hdrId);
			
			// The charge fields are filled only when no bill detail with this key exists yet.
			if(isNull(billId.getEntity()))
			{
				CmSbmBillDtlDTO.setId(billId);
				CmSbmBillDtlDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);	
				// Every charge is rounded to two decimals with ROUND_HALF_UP. For example,
				// "12.345" becomes 12.35, "12.344" becomes 12.34, and "7" becomes 7.00.
				CmSbmBillDtlDTO.setFixedChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(16)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setDemandChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(18)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setEnergyChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(17)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setMinChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(19)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setMtrRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(20)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				// Service rent comes from column 114, well outside the run of columns 16 to 35
				// used for the other charges.
				CmSbmBillDtlDTO.setSvcRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(114)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setFsaAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(22)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setEdAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(23)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setMtaxAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(24)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setRebateWmnAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(25)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setRebateSolrAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(26)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setAcmRbtAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(27)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setCapRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(28)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setCapSchgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(29)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setExcLdSchgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(30)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setSbmlpcAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(33)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setAdjAftLastBill(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(34)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setProvBillCancelAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(35)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				// Bill basis is kept as trimmed text and is not converted to a number.
				CmSbmBillDtlDTO.setBillBasis(commonUtils.CheckNull((String)eachRow.get(15)).trim());
				// The government subsidy comes from column 137, the last index read anywhere in
				// this class. Its raw text is logged below for tracing.
				CmSbmBillDtlDTO.setGovtSubAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(137)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				logger.info("**************** GOVTSUBAMT : **********"+(String)eachRow.get(137));
			}
			
							
			cmSbmBillDtl = CmSbmBillDtlDTO.newEntity();
		}
		
		catch(Exception e)
		{
			// Same handling as the header step: a warning carrying the header id, plus a set flag
			// that stops the later steps.
			logger.info("Exception found at the time of persisting entity: {CmSbmBillDtl} Please check in file: "+hdrId+e);
			addWarning(MessageRepository.fileUploadMessageForException(hdrId.getIdValue()+" cmSbmBillDtl Error"));
			sbmErrorFlg = true;
		}
		logger.info("CmSbmBillDtl entity created Id is: "+cmSbmBillDtl.getId());	
		return sbmErrorFlg;
	}


	
	private boolean insertDataSBMMeterHeader()
	{
		logger.info("*******Start Seting SBM METER HEADER table values****************");
		CmSbmBillDtl cmSbmBillDtl = null;
		
		try
		{
		CmSbmMtrHdr_DTO CmSbmMtrHdrDTO = new CmSbmMtrHdr_DTO();
		
		// The key combines the stored header's id, the meter badge from column 38 and the constant
		// BigInteger.TEN. Every meter header therefore shares the same third part, which the meter
		// detail step reads back through getSbmMrID.
		CmSbmMtrHdr_Id id  = new CmSbmMtrHdr_Id(hdrId.getEntity().getId(),commonUtils.CheckNull((String)eachRow.get(38)).trim(), BigInteger.TEN );
		
			// Fields are filled only when no meter header with this key exists yet.
			if(isNull(id.getEntity()))
		{
		    CmSbmMtrHdrDTO.setId(id);	
			CmSbmMtrHdrDTO.setMtrsrlno(commonUtils.CheckNull((String)eachRow.get(39)).trim());				
			CmSbmMtrHdrDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
			// Billed units come from column 12, which lies among the bill columns rather than the
			// meter columns that start at 38.
			CmSbmMtrHdrDTO.setBilledUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(12)).trim()));
			
			// All date-only meter cells follow the same rule: a blank cell is skipped, and any
			// other cell is converted from dd/MM/yyyy to dd-MM-yyyy before parsing.
			String prevReadDt = String.valueOf(eachRow.get(41));
			if(prevReadDt != null ){
			   if (!prevReadDt.trim().equals("")) {  
					prevReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(prevReadDt).trim(),"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setPrevReadDate(Date.fromString(prevReadDt,new DateFormat("dd-MM-yyyy")));
					}
			}
			// Column 83 is also used as the change units of the KVAH meter detail.
			CmSbmMtrHdrDTO.setMtrchgTotunitsKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(83)).trim()));				
			CmSbmMtrHdrDTO.setSbmmtrStatus(commonUtils.CheckNull((String)eachRow.get(48)).trim());				
			CmSbmMtrHdrDTO.setCurrMrRemark(commonUtils.CheckNull((String)eachRow.get(49)).trim());
						
			String mtrReadDateTm = String.valueOf(eachRow.get(50));
			if(mtrReadDateTm != null )
			{
				if (!mtrReadDateTm.trim().equals("")) {
				   // The meter read time keeps its time part, so the pattern pair with HH:mm:ss is
				   // used here.
				   mtrReadDateTm=commonUtils.formatBusinessDate(commonUtils.CheckNull(mtrReadDateTm).trim(),"dd/MM/yyyy HH:mm:ss","dd-MM-yyyy HH:mm:ss");
				   CmSbmMtrHdrDTO.setMtrReadDttm(DateTime.fromString(mtrReadDateTm,new DateFormat("dd-MM-yyyy HH:mm:ss")));
				}
			}	
			
			String mtrChangedDt = String.valueOf(eachRow.get(87));
			if(mtrChangedDt != null ){
			   if (!mtrChangedDt.trim().equals("")) {  
					mtrChangedDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(mtrChangedDt).trim(),"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setMtrChgDate(Date.fromString(mtrChangedDt,new DateFormat("dd-MM-yyyy")));
					}
			}
			
			CmSbmMtrHdrDTO.setCcbEstunitsKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(94)).trim()));
							
			CmSbmMtrHdrDTO.setCcbEstunitsKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(95)).trim()));
			
			CmSbmMtrHdrDTO.setMtrChgIrKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(88)).trim()));
			
			CmSbmMtrHdrDTO.setMtrChngIrKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(89)).trim()));
			
			
			String lastOkAvgReadDt = String.valueOf(eachRow.get(90));
			if(lastOkAvgReadDt != null ){ 
			   if (!lastOkAvgReadDt.trim().equals("")) {
					lastOkAvgReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(lastOkAvgReadDt).trim(),"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setLastokAvgRddt(Date.fromString(lastOkAvgReadDt,new DateFormat("dd-MM-yyyy")));
			   } 
			}
			
			CmSbmMtrHdrDTO.setLastOkAvgRdKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(91)).trim()));
				
			CmSbmMtrHdrDTO.setLastOkAvgRdKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(92)).trim()));
			
			// Integer cells go through CheckNullForInteger and then the BigInteger constructor.
			// Text with a decimal point, such as "1.0", throws NumberFormatException and is caught
			// as a failed step.
			CmSbmMtrHdrDTO.setLastOkAvgRdType(new BigInteger(commonUtils.CheckNullForInteger((String)eachRow.get(93)).trim()));
				
			String finalReadDt = String.valueOf(eachRow.get(123));
			if(finalReadDt != null ){
			   if (!finalReadDt.trim().equals("")) {
					finalReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(finalReadDt).trim(),"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setFinalRddt(Date.fromString(finalReadDt,new DateFormat("dd-MM-yyyy")));
					}
			}
			CmSbmMtrHdrDTO.setFinalRdType(new BigInteger(commonUtils.CheckNullForInteger((String)eachRow.get(124)).trim()));
			CmSbmMtrHdrDTO.setFinalRdrmrk(commonUtils.CheckNull((String)eachRow.get(125)).trim());
			CmSbmMtrHdrDTO.setFinalKva(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(126)).trim()));
			CmSbmMtrHdrDTO.setFinalKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(127)).trim()));
			CmSbmMtrHdrDTO.setFinalKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(128)).trim()));
			CmSbmMtrHdrDTO.setFinalKw(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(129)).trim()));
			CmSbmMtrHdrDTO.setFinalMrid(new BigInteger(commonUtils.CheckNullForInteger((String)eachRow.get(130)).trim()));
		}			
		    // The new entity is kept in the field so that insertDataSBMMeterDetail can read its
		    // key.
		    cmSbmMtrHdr = CmSbmMtrHdrDTO.newEntity();
		}
		catch(Exception e)
		{
			// Same warning-and-flag handling as the other insert steps, here identifying the meter
			// header.
			logger.info("Exception found at the time of persisting entity: {CmSbmMtrHdr} Please check in file: "+hdrId+e);
			addWarning(MessageRepository.fileUploadMessageForException(hdrId.getIdValue()+"'s CmSbmMtrHdr Error"));
			sbmErrorFlg = true;
		}
		logger.info("entity created cmSbmMtrHdr: "+cmSbmMtrHdr.getId());
		return sbmErrorFlg;
	}	

	
	private boolean insertDataSBMMeterDetail()
	{
		logger.info("************Start Seting SBM METER DETAIL table values****************");
		PreparedStatement preparedStatement = null;
		List<SQLResultRow>  list = null;
		QueryIterator<SQLResultRow> iterator = null; 
		StringBuffer query = new StringBuffer();
		// The badge is taken from the stored meter header's key, so the register lookup uses
		// exactly the value saved there. This is why the step must run after
		// insertDataSBMMeterHeader.
		String mtrBdgNo = cmSbmMtrHdr.getId().getMtrBdgNo().trim();
			
		// Joins meters to their registers by meter id and returns one row per register of the
		// meter whose badge matches. The badge is bound as a named parameter and is not placed in
		// the SQL text.
		query.append(" Select READ_SEQ, UOM_CD from cisadm.ci_mtr mtr, cisadm.ci_reg reg where badge_nbr=:badgeNbr");
		query.append(" and reg.mtr_id=mtr.mtr_id ");

		logger.info("Query "+query.toString());
		CmSbmMtrDtl_Id cmSbmMtrDtlId= null;
		CmSbmMtrDtl_DTO CmSbmMtrDtlDTO=null;
		CmSbmMtrDtl cmSbmMtrDtl=null;
		try
		{
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("badgeNbr", mtrBdgNo, "BADGE_NBR");
			iterator = preparedStatement.iterate();
			// Each register row produces at most one detail entity. Its UOM code picks the columns
			// for current reading, previous reading and change units: KWH uses 44/53/84, KW uses
			// 47/52/85, KVA uses 45/54/86, and KVAH uses 46/51/83. Rows with any other UOM code
			// create nothing.
			while (iterator.hasNext()) {
				SQLResultRow row = iterator.next();

				logger.info("Entered into loop "+ row.get("UOM_CD").toString());
				
				if (row.get("UOM_CD").toString().trim().equals("KWH")) {
						logger.info("Entered into if KWH");
						// The register's READ_SEQ is the fourth part of the detail key, which
						// keeps two registers of the same meter apart. Unlike the other steps, no
						// existence check is made before newEntity.
						BigInteger rkwhSeq = new BigInteger(row.get("READ_SEQ").toString().trim());
						logger.info("Entered into if KWH seq is  " + rkwhSeq);
						String prevRdKwhDt = commonUtils.CheckNull(String.valueOf(eachRow.get(62))).trim(); 						
						cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId,cmSbmMtrHdr.getId().getMtrBdgNo(),cmSbmMtrHdr.getId().getSbmMrID(),rkwhSeq);
						CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
						CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);
						CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal(((String)eachRow.get(44))).trim()));
						CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(53)).trim()));
						CmSbmMtrDtlDTO.setUom("KWH");
						CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal(((String)eachRow.get(84))).trim()));
						cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
						logger.info("New Entity Created KWH");
				} 
				
				// The UOM checks are separate if statements, not else-if. They still select at
				// most one branch, because the trimmed code is compared for exact equality.
				if (row.get("UOM_CD").toString().trim().equals("KW")) {
					logger.info("Entered into if KW");
					BigInteger regSeqKW = new BigInteger(row.get("READ_SEQ").toString().trim());
					logger.info("Entered into if KVA " + regSeqKW);
					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId,cmSbmMtrHdr.getId().getMtrBdgNo(),cmSbmMtrHdr.getId().getSbmMrID(),regSeqKW );
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(47)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(52)).trim()));
					CmSbmMtrDtlDTO.setUom("KW");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(85)).trim()));
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					logger.info("New Entity Created KW");
					}
				
				if (row.get("UOM_CD").toString().trim().equals("KVA")) {
					logger.info("Entered into if KVA");
					BigInteger regSeqKVA = new BigInteger(row.get("READ_SEQ").toString().trim());
					logger.info("Entered into if KVA " + regSeqKVA);
					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId,cmSbmMtrHdr.getId().getMtrBdgNo(),cmSbmMtrHdr.getId().getSbmMrID(),regSeqKVA);
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(45)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(54)).trim()));
					CmSbmMtrDtlDTO.setUom("KVA");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(86)).trim()));
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					logger.info("New Entity Created KVA");
					}
			
					if (row.get("UOM_CD").toString().trim().equals("KVAH")) {
					BigInteger regSeqKVAH = new BigInteger(row.get("READ_SEQ").toString().trim());
					logger.info("Entered into if KVAH " + regSeqKVAH);
					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId,cmSbmMtrHdr.getId().getMtrBdgNo(),cmSbmMtrHdr.getId().getSbmMrID(),regSeqKVAH);
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(46)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(51)).trim()));
					CmSbmMtrDtlDTO.setUom("KVAH");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(83)).trim()));
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					logger.info("New Entity Created KVAH");
				 	} 
				}
			
		}
		catch (Exception e) {
			// Unlike the other steps, this one reports its failure as an error carrying the
			// exception's message, not as a warning naming the header.
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " "," "));
			sbmErrorFlg = true;
		} 
		finally
		{
			// Closes the statement whether the loop finished or threw.
			if( notNull(preparedStatement) )
			{
				preparedStatement.close();
			}
		}
		logger.info("*******End Seting SBM METER DETAIL table values************");
		return sbmErrorFlg;
	}
	
	
	private boolean insertDataSBMPayDetail()
	{
		logger.info("*************Start Seting SBM Pay Deatil table values***************");		
		// The payment amount is read with String.valueOf, so an entry that is not a String is
		// converted to text instead of being cast.
		String PaymentAmt = String.valueOf(eachRow.get(57));	
		CmSbmPayDtl cmSbmPayDtl  = null;
		try
		{
		// The key is built from the stored header entity's id, so at most one payment detail
		// exists per header.
		CmSbmPayDtl_Id paydetaillId= new CmSbmPayDtl_Id(hdrId.getEntity().getId());
				
		// A payment detail is created only when none exists yet and the column 57 amount, read as
		// INR, is not equal to Money.ZERO. For example, 0.00 creates nothing, while 150.50 creates
		// a record. Text that Money cannot parse throws and is caught below.
		if(isNull(paydetaillId.getEntity()) && !(new Money(PaymentAmt.trim(),new Currency_Id("INR"))).isEqualTo(Money.ZERO))
		{
			CmSbmPayDtl_DTO CmSbmPayDtlDTO = new CmSbmPayDtl_DTO();
			CmSbmPayDtlDTO.setId(paydetaillId);
			// The payment id is set to the header's id value. The amount itself is used only in
			// the check above.
			CmSbmPayDtlDTO.setSbmPayID(hdrId.getEntity().getId().getIdValue());		
			CmSbmPayDtlDTO.setSbmUserID(commonUtils.CheckNull((String)eachRow.get(9)).trim());		
			CmSbmPayDtlDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
			cmSbmPayDtl = CmSbmPayDtlDTO.newEntity();
		}
					
		}	
		catch(Exception e)
		{
			// Same warning-and-flag handling as the header step, here identifying the payment
			// detail.
			logger.info("Exception found at the time of persisting entity: {CmSbmPayDtl} Please check in file: "+hdrId+e);
			addWarning(MessageRepository.fileUploadMessageForException(hdrId.getIdValue()+"'s cmSbmPayDtl Error"));
			sbmErrorFlg = true;
		}
				
		return sbmErrorFlg;
	}

	
	
	
	/**
	 * Returns the sequence of the first register whose unit-of-measure id equals uom, in the first
	 * meter configuration found for the badge. It returns zero when no configuration or matching
	 * register exists. The query upper-cases the stored badge but only trims the bound value, so
	 * only an upper-case badge can match.
	 */
	private BigInteger getRegisterSequence(String mtrBdgeNum,String uom)
	{
		BigInteger regSeq = BigInteger.ZERO;
		Query meterQuery = createQuery("from MeterConfiguration mconf where  mconf.meter.id in ( select meter.id from Meter meter where UPPER(meter.badgeNumber)=:mtrBdgNumber)");
		meterQuery.bindStringProperty("mtrBdgNumber",Meter.properties.badgeNumber,mtrBdgeNum.trim());
		if(meterQuery.list().size() > 0)
		{
			MeterConfiguration meterConfig = (MeterConfiguration)meterQuery.firstRow();
			for(Iterator iterator = meterConfig.getRegisters().iterator();iterator.hasNext();)
			{
				Register reg=(Register)iterator.next();

				if(reg.getUnitOfMeasure().getId().getIdValue().trim().equals(uom))
				{								
					regSeq = reg.getSeq();
					break;	
				}
			}	
		}
		return regSeq;
	}
	public ArrayList getAllFixedDataRowsList() {
		return allHeaderDataRowsList;
	}

	/**
	 * Stores the caller's list reference as given, so the caller's later edits to that list are
	 * visible to the next upload.
	 */
	public void setAllHeaderDataRowsList(ArrayList allFixedDataRowsList) {
		this.allHeaderDataRowsList = allFixedDataRowsList;
	}

	public ArrayList getEachRow() {
		return eachRow;
	}

	/**
	 * Also stores the reference without copying. The index layout of this row list must match the
	 * indices read by every insert step and by CRCImplLogic.
	 */
	public void setEachRow(ArrayList eachRow) {
		this.eachRow = eachRow;
	}
	
	/**
	 * Returns true when the checksum stored in column 136 equals one recomputed from thirteen row
	 * and file fields. On a mismatch it adds a warning naming the bill id and returns false. It
	 * reads the same lists as uploadData but does not touch sbmErrorFlg.
	 */
	public boolean CRCImplLogic()
	{
		String mtrReadDateTm = commonUtils.CheckNull(((String)eachRow.get(50)));
		// An empty meter read time is replaced by ",,". For example, with remark R, the joined
		// text then starts ",,,R," instead of ",R,".
		mtrReadDateTm = ( mtrReadDateTm.equals("") ? ",," : mtrReadDateTm);
		String mtrReadRem = commonUtils.CheckNull((String)eachRow.get(49)).trim();
		// The readings are joined in the order kvah, kwh, kva, kw, which differs from their column
		// order. Changing the order changes the checksum.
		String kw = commonUtils.CheckNullForDecimal((String)eachRow.get(47)).trim();
		String kva = commonUtils.CheckNullForDecimal((String)eachRow.get(45)).trim();
		String kvah = commonUtils.CheckNullForDecimal((String)eachRow.get(46)).trim();
		String kwh = commonUtils.CheckNullForDecimal((String)eachRow.get(44)).trim();
		// The meter read time, payment time, payment amount, bill id, machine id and bill time are
		// not trimmed, unlike the remark, readings, user id and meter status. Surrounding spaces
		// in those cells therefore change the checksum.
		String PayDtTime = commonUtils.CheckNull(String.valueOf(eachRow.get(56)));
		String PaymentAmt = commonUtils.CheckNull(String.valueOf(eachRow.get(57)));
		String sbmBillId = commonUtils.CheckNull((String)eachRow.get(7));
		String sbmMachineId = commonUtils.CheckNull((String)allHeaderDataRowsList.get(6));
		String sbmUserId = commonUtils.CheckNull((String)eachRow.get(9)).trim();
		String sbmBillDataTime = commonUtils.CheckNull(String.valueOf(eachRow.get(8)));		
		String sbmMtrStatus = commonUtils.CheckNull((String)eachRow.get(48)).trim();
		
		//Data over which the checksum is computed and compared with the file's checksum field (index 136)
		String fieldApendData = mtrReadDateTm+","+mtrReadRem+","+kvah+","+kwh+","+kva+","+kw+","+PayDtTime+","+PaymentAmt+","+sbmBillId+","+sbmMachineId+","+sbmUserId+","+sbmBillDataTime+","+sbmMtrStatus;
		String checkSum = new SBMFileValidation().checkSumVal(fieldApendData);
		String fileDataCheckSum = commonUtils.CheckNull((String)eachRow.get(136)).trim();
		// The comparison is an exact, case-sensitive string match after trimming both the stored
		// value and the computed value.
		if(fileDataCheckSum.equals(checkSum.trim()))
		{
			return true;
		}
				
		else
		{
			logger.info("******************Check sum validation Error for the SBMBILLID:"+sbmBillId);
			addWarning(MessageRepository.fileUploadMessageForException("Check sum error:"+sbmBillId));	
			return false;					
		}	
	}
}
