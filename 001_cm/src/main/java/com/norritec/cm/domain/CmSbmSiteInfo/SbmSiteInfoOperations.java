package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Validates site information rows and populates the CM_SBM_SITE_INFO table.
 */

public class SbmSiteInfoOperations

{

	static Logger logger = LoggerFactory.getLogger(SbmSiteInfoOperations.class);

	/**
	 * Each inner list is one row, read by the column indexes below.
	 */
	private List<List<String>> siteInfoDataList;

	// Index of the columns in each row
	private int sbmBillIdIndex = 0;
	/**
	 * Column order is bill ID, new meter serial number, GIS pole ID, exception, mobile number. A
	 * row shorter than five entries throws IndexOutOfBoundsException.
	 */
	private int newMeterSerialNumberIndex = 1;
	private int gisPoleIdIndex = 2;
	private int exceptionIndex = 3;
	private int mobileNumberIndex = 4;

	// Object of Common Utilities
	private CommonUtils commonUtils = new CommonUtils();

	public List<List<String>> getSiteInfoDataList()
	{
		return siteInfoDataList;
	}

	public void setSiteInfoDataList(List<List<String>> siteInfoDataList)
	{
		this.siteInfoDataList = siteInfoDataList;
	}

	public void populateCompleteData()
	{
		// Throws NullPointerException if no list has been set. An exception on one row stops the
		// rows after it.
		for (int i = 0; i < siteInfoDataList.size(); i++)
			validateAndPopulateEachRow(siteInfoDataList.get(i));
	}

	/**
	 * This method is used for validating a row and populating CM_SBM_SITE_INFO when no entry exists for its SBM bill ID
	 * 
	 * @param siteInfoDataRow
	 */
	public void validateAndPopulateEachRow(List<String> siteInfoDataRow)
	{
		// String.valueOf turns a null cell into the text "null". Only the bill ID is upper-cased,
		// and it is trimmed again when the id is built.
		String sbmBillIdValue = String.valueOf(siteInfoDataRow.get(sbmBillIdIndex)).toUpperCase();
		String newMeterSerialNumber = String.valueOf(siteInfoDataRow.get(newMeterSerialNumberIndex));
		String gisPoleId = String.valueOf(siteInfoDataRow.get(gisPoleIdIndex));
		String exception = String.valueOf(String.valueOf(siteInfoDataRow.get(exceptionIndex)));
		String mobileNumber = String.valueOf(String.valueOf(siteInfoDataRow.get(mobileNumberIndex)));
		

		// All four checks run and log even when the row is later skipped because its bill ID
		// already exists.
		Boolean isValidNewMeterSerialNumber = validateMeterSerialNumber(newMeterSerialNumber);
		Boolean isValidGisPoleId = validateGisPoleId(gisPoleId);
		Boolean isValidException = validateException(exception);
		Boolean isValidMobileNumber = validateMobileNumber(mobileNumber);
		logger.info("  Population SIte Information in CM_SBM_SITE_INFO	");

		CmSbmSiteInfo_DTO siteInfoDto = new CmSbmSiteInfo_DTO();
		CmSbmSiteInfo_Id siteInfoId = new CmSbmSiteInfo_Id(sbmBillIdValue.trim());

		// Only a bill ID with no existing entity is inserted. Existing entries are neither updated
		// nor reported.
		if (siteInfoId.getEntity() == null)
		{
			logger.info("	SBM Bill ID in CM_SBM_SITE_INGO	");
			siteInfoDto.setId(siteInfoId);
			
			logger.info("Is Valid Exception ? : " + isValidException);
			// A field that fails validation is left unset instead of rejecting the row. An entity
			// is still created, even if only the id is valid.
			if (isValidException)
			{
				siteInfoDto.setExceptionNo(commonUtils.CheckNull(exception).trim());
				logger.info(" Site Info Exception : " + commonUtils.CheckNull(exception).trim()
						+ "populated in CM_SBM_SITE_INFO");
			}
			logger.info("Is Valid Gis Pole Id  ? : " + isValidGisPoleId);
			if (isValidGisPoleId)
			{
				siteInfoDto.setGisPoleId(commonUtils.CheckNull(gisPoleId).trim());
				logger.info(" Site Info Gis Pole ID  : " + commonUtils.CheckNull(gisPoleId).trim()
						+ "populated in CM_SBM_SITE_INFO");
			}
			logger.info("Is Valid Mobile  ? : " + isValidMobileNumber);
			if (isValidMobileNumber)
			{
				siteInfoDto.setMobileNumber(commonUtils.CheckNull(mobileNumber).trim());
				logger.info(" Site Info Mobile Number  : " + commonUtils.CheckNull(mobileNumber).trim()
						+ "populated in CM_SBM_SITE_INFO");
			}
			logger.info("Is New Valid Meter Serial Number  ? : " + isValidNewMeterSerialNumber);
			if (isValidNewMeterSerialNumber)
			{
				siteInfoDto.setNewMtrSrlNo(commonUtils.CheckNull(newMeterSerialNumber).trim());
				logger.info(" Site Info New Meter  : " + commonUtils.CheckNull(newMeterSerialNumber).trim()
						+ "populated in CM_SBM_SITE_INFO");
			}

			// Creates and persists the new entity from the DTO.
			CmSbmSiteInfo siteInfo = siteInfoDto.newEntity();

			logger.info("CMSbmSIteInfo Entity created with Id : "
					+ siteInfo.getId().getIdValue().toString().trim());

		}

	}

	/**
	 * This method checks that the new meter serial number is not empty
	 * 
	 * @param value
	 * @return true/false
	 */
	public Boolean validateMeterSerialNumber(String value)
	{
		// All four site fields are mandatory, so each check passes false here.
		Boolean isNullable = false;
		Boolean validationPass = ChkNullable(value, isNullable);
		if (validationPass.equals(Boolean.FALSE))
			logger.error(" Validation Fails due to Parameter : 'NEW_MTRSRLNO' having value " + value);

		return validationPass;
	}

	/**
	 * This method checks that the GIS pole ID is not empty and is an integer
	 * 
	 * @param value
	 * @return true/false
	 */
	public Boolean validateGisPoleId(String value)
	{
		Boolean isNullable = false;
		logger.info("the value is *&*&*&*&*********&&&&&&&&&&***************&&&&&&&&&&&&&&" + value);
		Boolean validationPass = ChkNullable(value, isNullable);
		if (validationPass)
		{
			try
			{
				// Accepts any trimmed int, including a leading sign such as "-5". A value outside
				// int range such as "3000000000" fails.
				Integer.parseInt(value.trim());
			}
			catch (NumberFormatException npe)
			{
				validationPass = false;
			}
		}
		if (validationPass.equals(Boolean.FALSE))
			logger.error(" Validation Fails due to Parameter : 'GIS_POLE_ID' having value " + value);

		return validationPass;
	}

	/**
	 * This method checks that the exception is not empty and is a single digit or 10
	 * 
	 * @param value
	 * @return true/false
	 */
	public Boolean validateException(String value)
	{
		Boolean isNullable = false;
		Boolean validationPass = ChkNullable(value, isNullable);
		if (validationPass)
		{
			try
			{
				Integer.parseInt(value.trim());
				validationPass = true;
			}
			catch (NumberFormatException npe)
			{
				validationPass = false;
			}
		}
		// Only a single character or exactly "10" is accepted. Combined with the parse above, this
		// means 0 to 9 or 10. "05" parses to 5 and is rejected.
		if (validationPass)
			if (value.trim().length() == 1)
				validationPass = true;
			else if (value.trim().length() == 2)
			{
				// Cannot throw, because the value already parsed above.
				int parsedValue = Integer.parseInt(value.trim());
				if (parsedValue == 10)
					validationPass = true;
				else
					validationPass = false;
			}
			else
				validationPass = false;
		if (validationPass.equals(Boolean.FALSE))
			logger.error(" Validation Fails due to Parameter : 'EXCEPTION' having value " + value);

		return validationPass;
	}

	/**
	 * This method checks that the mobile number is not empty, numeric and 10 characters long
	 * 
	 * @param value
	 * @return true/false
	 */
	public Boolean validateMobileNumber(String value)
	{
		Boolean isNullable = false;
		Boolean validationPass = ChkNullable(value, isNullable);
		if (validationPass)
		{
			try
			{
				// Long is used because 10 digits can exceed int range, for example "9876543210".
				Long.parseLong(value.trim());
			}
			catch (NumberFormatException npe)
			{
				validationPass = false;
			}
			// Length is checked on the untrimmed value, so surrounding spaces count toward the 10
			// characters.
			if (value.length() != 10)
				validationPass = false;
		}
		if (validationPass.equals(Boolean.FALSE))
			logger.error(" Validation Fails due to Parameter : 'MOB_NUM' having value " + value);

		return validationPass;
	}
	
	/**
	 * This method is used to check whether the value is nullable or not
	 * 
	 * @param colValue
	 * @param isNullable
	 * @return true/false
	 */
	public Boolean ChkNullable(String colValue, Boolean isNullable)
	{
		Boolean validationPass = Boolean.TRUE;
		// With isNullable false, the value must be non-empty after CheckNull and trim, so
		// whitespace-only fails. With isNullable true, every value passes.
		if (isNullable.equals(Boolean.FALSE))
		{
			if (commonUtils.CheckNull(colValue).trim().length() == 0)
				validationPass = false;
			else
				validationPass = true;
		}
		else
			validationPass = true;
		return validationPass;

	}

}
