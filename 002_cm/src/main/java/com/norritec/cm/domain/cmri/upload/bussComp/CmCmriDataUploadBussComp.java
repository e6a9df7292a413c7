/*
 * Stores one row of an uploaded CMRI file as a CmCmrUpDtl record with upload status "P", and
 * writes a log record for each file. The caller first sets the header values with
 * setAllHeaderDataRowsList and the current row with setEachRow, then calls uploadData, which runs
 * insertData inside a change set. Both lists are read by fixed position: header positions 0 to 8
 * and row positions 0 to 43. The instance field cmriErrorFlg carries the outcome: insertData
 * clears it, any caught exception sets it, and uploadData returns it. setCMRILogdata is static and
 * uses none of this state.
 */
package com.norritec.cm.domain.cmri.upload.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_DTO;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_Id;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmriupLog_DTO;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmCmriDataUploadBussComp extends GenericBusinessComponent {

	/** The logger. */
	private static Logger logger = 
						LoggerFactory.getLogger(CmCmriDataUploadBussComp.class);

	/** ArrayList containing each header data rows. */
	private ArrayList allHeaderDataRowsList  = new ArrayList();			
	
	// ArrayList containing eachRow.
	private ArrayList eachRow 		= new ArrayList();				
	
	/**
	 * Every cell value read in insertData passes through CheckNull or CheckNullForDecimal before
	 * trim().
	 */
	private  CommonUtils commonUtils = new CommonUtils();
	
	// Error validation flag
	boolean cmriErrorFlg = false;
	
	CmSbmMtrHdr cmSbmMtrHdr = null;
	
	
	/** This method is called to upload the CMRI data of the
	 * current row. Data are persisted from this method.
	 * cmriErrorFlg- This flag is returned to the caller to set 
	 * the error log flag to TRUE/FALSE.
	 * 
	 * If any exception occurs while persisting, then 
	 * "true" is returned.
	 * 
	 * @returns boolean
	 */

	public boolean uploadData() {
		// insertData catches its own exceptions and reports them through cmriErrorFlg, so this
		// catch sees only exceptions raised outside that catch, such as from startChanges or
		// saveChanges; on either path the flag is true on return.
		try {

			startChanges();
			logger.info("*******Start UploadData**********************");
			insertData();
			saveChanges();
		} catch (Exception e) {
			cmriErrorFlg = true;
			logger.error("Exception found at the time of uploading CMRI data " + e);
		}
		logger.info("*******End UploadData************");		
		return cmriErrorFlg;
	}

	/**This method is called by "uploadData" method. Information 
	 * extracted from the header data and the current row is inserted 
	 * to the CMRI upload detail maintenance object.
	 * cmriErrorFlg- This flag is returned through the invoking 
	 * method, "uploadData", to set the error log flag to TRUE/FALSE.
	 *
	 * If any exception occurs while persisting, then 
	 * "true" is returned.
	 * 
	 * @returns boolean
	 */
	
	private boolean insertData() {
		CmCmrUpDtl cmCmriUpd = null;
		// Cleared at the start of each call so the flag reflects only the current row.
		cmriErrorFlg = false;
		CmCmrUpDtl_Id uplodID = null;
		try {
			startChanges();
			logger
					.info("***********************Start Seting"
							+ " CM_CMRIUP_DTL table values"
							+ "**************");
			
			// Populating the values to Transport Object to store 
			// the upload details.
			CmCmrUpDtl_DTO cmCmriUpdDto = new CmCmrUpDtl_DTO();

			// Row position 38 holds the detail record's id. It is built first so the catch block
			// can name it, and it is still null there if building it fails.
			uplodID = new CmCmrUpDtl_Id(commonUtils.CheckNull(
					(String) eachRow.get(38)).trim());

			// Setting the values to DTO
			cmCmriUpdDto.setId(uplodID);
			cmCmriUpdDto.setCmriExtrId(commonUtils.CheckNull(
					                (String) eachRow.get(0)).trim());
			// Header positions: 0 division, 1 SDO code, 2 SDO name, 3 group code, 4 bill cycle, 5
			// binder init date-time, 6 pre-check id, 7 and 8 window start and end.
			cmCmriUpdDto.setGroupCd(commonUtils.CheckNull(
					                (String) allHeaderDataRowsList.get(3)).trim());
			cmCmriUpdDto.setSDOCODE(commonUtils.CheckNull(
					                (String) allHeaderDataRowsList.get(1)).trim());
			cmCmriUpdDto.setSdoName(commonUtils.CheckNull(
					                (String) allHeaderDataRowsList.get(2)).trim());
			cmCmriUpdDto.setBillCycle(commonUtils.CheckNull(
					                (String) allHeaderDataRowsList.get(4)).trim());
			cmCmriUpdDto.setPreChkID(commonUtils.CheckNull(
					                (String) allHeaderDataRowsList.get(6)).trim());
			cmCmriUpdDto.setDivision(commonUtils.CheckNull(
					                (String) allHeaderDataRowsList.get(0)).trim());
			
			// The cell is reformatted by formatBusinessDate from pattern dd/MM/yyyy HH:mm to
			// dd-MM-yyyy HH:mm:ss and then parsed with the second pattern, so the header cell must
			// be written in the first form, day/month/year then hour:minute.
			String binderInitDTTM = String.valueOf(
					                         allHeaderDataRowsList.get(5));
			if (binderInitDTTM != null && !binderInitDTTM.trim().equals(""))
			{
				binderInitDTTM = commonUtils.formatBusinessDate(
					commonUtils.CheckNull(binderInitDTTM).trim(),
					"dd/MM/yyyy HH:mm","dd-MM-yyyy HH:mm:ss");        
				DateTime binderDTTM_Dt = 
					DateTime.fromString(binderInitDTTM,
							  new DateFormat("dd-MM-yyyy HH:mm:ss"));
				// Only the date part of the parsed binder date-time is stored.
				cmCmriUpdDto.setBinderInitDttm(binderDTTM_Dt.getDate());
			}
			// Every new record starts with status "P", which is the status the batch job's
			// getJobWork selects for staging.
			cmCmriUpdDto.setUploadStatus("P");
			// Row positions 4 to 9 carry account, service point, meter, badge number, manufacturer
			// and serial number; the stored badge number is what the batch worker later trims to
			// find register details.
			cmCmriUpdDto.setAccountId(
					commonUtils.CheckNull((String) eachRow.get(4)).trim());
			cmCmriUpdDto.setServicePointId(
					commonUtils.CheckNull((String) eachRow.get(5)).trim());
			cmCmriUpdDto.setMeter(commonUtils.CheckNull(
					                (String) eachRow.get(6)).trim());
			cmCmriUpdDto.setBadgeNumber(
					commonUtils.CheckNull((String) eachRow.get(7)).trim());
			cmCmriUpdDto.setManufacturer(commonUtils.CheckNull(
					                (String) eachRow.get(8)).trim());
			// Window dates use the date-only patterns dd/MM/yyyy in and dd-MM-yyyy out; an empty
			// header cell leaves the window date unset instead of failing.
			String winStartDate = String.valueOf(
					allHeaderDataRowsList.get(7));
			if (winStartDate != null && !winStartDate.trim().equals(""))
			{
				winStartDate = commonUtils.formatBusinessDate(
					commonUtils.CheckNull(winStartDate).trim(),
					"dd/MM/yyyy","dd-MM-yyyy");
				cmCmriUpdDto.setWindowStartDate(
						Date.fromString(winStartDate,new DateFormat("dd-MM-yyyy")));	
			}
			String WIN_END_DT = String.valueOf(
					allHeaderDataRowsList.get(8));
			if (WIN_END_DT != null && !WIN_END_DT.trim().equals(""))
			{
				WIN_END_DT = commonUtils.formatBusinessDate(
					commonUtils.CheckNull(WIN_END_DT).trim(),
					"dd/MM/yyyy","dd-MM-yyyy");
				cmCmriUpdDto.setWindowEndDate(
						Date.fromString(WIN_END_DT,new DateFormat("dd-MM-yyyy")));
			}
			
			// Upload time is taken from the system date-time, not from the file.
			cmCmriUpdDto.setUploadDttm(getSystemDateTime());
			cmCmriUpdDto.setSerialNumber(
					commonUtils.CheckNull((String) eachRow.get(9)).trim());
			
			// The read date-time at row position 10 goes through the same two patterns as the
			// binder date, but the full date-time is kept.
			String readDttm = String.valueOf(eachRow.get(10));
			if (readDttm != null && !readDttm.trim().equals(""))
			{
				readDttm = commonUtils.formatBusinessDate(
						commonUtils.CheckNull(readDttm).trim(),
						"dd/MM/yyyy HH:mm","dd-MM-yyyy HH:mm:ss");        
				DateTime readDTTM_Dt = 
					DateTime.fromString(readDttm,
							new DateFormat("dd-MM-yyyy HH:mm:ss"));
				cmCmriUpdDto.setReadDateTime(readDTTM_Dt);
			}
			cmCmriUpdDto.setMeterReaderRemark(commonUtils.CheckNull(
					             (String) eachRow.get(11)).trim());
			cmCmriUpdDto.setMeterReadSource(commonUtils.CheckNull(
					             (String) eachRow.get(12)).trim());

			// Readings are parsed from text with com.ibm.icu.math.BigDecimal. A cell it cannot
			// parse throws NumberFormatException, which skips the rest of the row and ends in the
			// catch block, so no entity is created. Positions 13 to 20 are the kWh total and
			// time-of-day slots 1 to 7.
			cmCmriUpdDto.setRegReadKWH(new BigDecimal(
					commonUtils.CheckNullForDecimal ((String) eachRow.get(13)).trim()));
			cmCmriUpdDto.setRegReadKWH(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(13)).trim()));
			cmCmriUpdDto.setKwhTod1(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(14)).trim()));
			cmCmriUpdDto.setKwhTod2(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(15)).trim()));
			cmCmriUpdDto.setKwhTod3(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(16)).trim()));
			cmCmriUpdDto.setKwhTod4(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(17)).trim()));
			cmCmriUpdDto.setKwhTod5(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(18)).trim()));
			cmCmriUpdDto.setKwhTod6(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(19)).trim()));
			cmCmriUpdDto.setKwhTod7(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(20)).trim()));
			
			// Positions 21 to 28 are the kVAh total followed by slots 1 to 7.
			cmCmriUpdDto.setRegReadKvah(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(21)).trim()));
			cmCmriUpdDto.setKvahTod1(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(22)).trim()));
			cmCmriUpdDto.setKvahTod2(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(23)).trim()));
			cmCmriUpdDto.setKvahTod3(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(24)).trim()));
			cmCmriUpdDto.setKvahTod4(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(25)).trim()));
			cmCmriUpdDto.setKvahTod5(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(26)).trim()));
			cmCmriUpdDto.setKvahTod6(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(27)).trim()));
			cmCmriUpdDto.setKvahTod7(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(28)).trim()));
			
			// Positions 29 to 36 are the kVA total followed by slots 1 to 7.
			cmCmriUpdDto.setRegReadKva(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(29)).trim()));
			cmCmriUpdDto.setKvaTod1(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(30)).trim()));
			cmCmriUpdDto.setKvaTod2(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(31)).trim()));
			cmCmriUpdDto.setKvaTod3(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(32)).trim()));
			cmCmriUpdDto.setKvaTod4(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(33)).trim()));
			cmCmriUpdDto.setKvaTod5(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(34)).trim()));
			cmCmriUpdDto.setKvaTod6(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(35)).trim()));
			cmCmriUpdDto.setKvaTod7(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(36)).trim()));
			cmCmriUpdDto.setRegReadKWH(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(13)).trim()));
			// Position 37 is kW, 39 the CM flag, 40 the remark, and 41 to 43 the eighth kWh, kVAh
			// and kVA slots. A row therefore needs at least 44 cells; a shorter row throws
			// IndexOutOfBoundsException into the catch block.
			cmCmriUpdDto.setRegReadKw(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(37)).trim()));
			cmCmriUpdDto.setRemark(commonUtils.CheckNull ((String) eachRow.get(40)).trim());
			cmCmriUpdDto.setCmFlag(commonUtils.CheckNull ((String) eachRow.get(39)).trim());
			cmCmriUpdDto.setKwhTod8(new BigDecimal(commonUtils.CheckNullForDecimal ((String) eachRow.get(41)).trim()));
			cmCmriUpdDto.setKvahTod8(new BigDecimal(commonUtils.CheckNullForDecimal ((String) eachRow.get(42)).trim()));
			cmCmriUpdDto.setKvaTod8(new BigDecimal(commonUtils.CheckNullForDecimal ((String) eachRow.get(43)).trim()));
			
			// Create the object.
			cmCmriUpd = cmCmriUpdDto.newEntity();

		} catch (Exception e) {
			// The detail id, if it was built, goes into both the log line and a warning added
			// through addWarning, so the message can name the failing row; the exception is not
			// rethrown.
			cmriErrorFlg = true;
			logger.info("Exception found at the time"
					+ " of persisting entity: {CMRIUPDTL}  " + (uplodID == null ? null : uplodID.getIdValue()) + e);
			// Add user error message to be displayed on screen
			addWarning(MessageRepository.fileUploadCMRIMessageForException((uplodID == null ? null : uplodID.getIdValue())+" error CMRI upld dtl"));
		}
		// cmCmriUpd stays null when newEntity was not reached, so the log then shows null.
		logger
				.info("Entity created CMRI UPLOAD id is : "
						+ (cmCmriUpd == null ? null : cmCmriUpd.getId()));
		// saveChanges runs on both the success and failure paths; an exception it throws is not
		// caught here and reaches the catch in uploadData.
		saveChanges();
		return cmriErrorFlg;
	}

	/**	This method is used to read the "allHeaderDataRowsList"
	 * 	ArrayList with all the header details.
	 * @return   ArrayList
	 */

	public ArrayList getAllFixedDataRowsList() {
		// Returns the header list object the caller set, not a copy.
		return allHeaderDataRowsList;
	}

	/**This method is used to set the details of 
	 * the header to 'allHeaderDataRowsList' ArrayList object.
	 * @param  ArrayList 'allFixedDataRowsList'
	 * @return   void
	 */

	public void setAllHeaderDataRowsList(ArrayList allFixedDataRowsList) {
		// Keeps a reference to the caller's list, so later changes the caller makes to it are seen
		// by insertData.
		allHeaderDataRowsList = allFixedDataRowsList;
	}

	public ArrayList getEachRow() {
		return eachRow;
	}

	/**
	 * Must be set before each uploadData call; insertData reads cells from whichever list is
	 * stored when it runs.
	 */
	public void setEachRow(ArrayList eachRow) {
		this.eachRow = eachRow;
	}
	
	
	/**	This method is used to persist the CMRI upload log details.
	 * @return   void
	 */
	public static void setCMRILogdata(List headerDataRowsList, boolean errroFlg,
			String fileName, DateTime sysdateTime,
			String errorDesc, String cmriMacId) {
		// Static, so it reads no instance state. Header position 0 gives the division, 1 the SDO
		// and 9 the total record count.
		CommonUtils commonUtils = new CommonUtils();

		// Populating the values Transport Object to store the log details.
		CmCmriupLog_DTO cmriLog_DTO = new CmCmriupLog_DTO();

		try {
			// DTO object to store the log details
			cmriLog_DTO.setFileName(commonUtils.CheckNull(fileName));
			cmriLog_DTO.setDivision(commonUtils.CheckNull(
					(String) headerDataRowsList.get(0)));
			cmriLog_DTO.setSdo(
					String.valueOf(headerDataRowsList.get(1)));
			// The count is parsed with BigInteger from the cell's text, so a cell holding 120
			// stores 120. Non-numeric text, a missing position 9 or a null header list throws, and
			// no log record is created.
			cmriLog_DTO.setTotCount(new BigInteger(
					String.valueOf(headerDataRowsList.get(9))));
			// A true error flag is stored as "E", false as "N".
			cmriLog_DTO.setErrorFlag((errroFlg) ? "E" : "N");
			cmriLog_DTO.setErrorInfo(errorDesc);
			cmriLog_DTO.setCmriMacId(cmriMacId);
			cmriLog_DTO.setCreationDateTime(sysdateTime);
			// Create the object.
			cmriLog_DTO.newEntity();
		} catch (Exception e) {
			// Failures are only logged; the caller is not told whether the log record was created.
			logger.error(
					"Exception found at "
							+ "the time of persisting entity: {cmCmriLog} "
							+ e);
		}
	}
}
