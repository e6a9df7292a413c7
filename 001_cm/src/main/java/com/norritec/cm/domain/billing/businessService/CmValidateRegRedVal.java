/*
 * Checks that a meter reading fits the digit layout of its register and returns S or F in
 * CHAR_FLD1. read loads the register named by header CHAR_FLD2, and returns F at once if that
 * register does not exist or if header CHAR_FLD5 holds no reading. Otherwise, the part of the
 * reading before the point must have no more characters than the register's digits left of the
 * point. Its fractional part, measured by chkLength without trailing zeros, must have no more than
 * the digits right of it.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateRegRedVal extends CmValidateRegRedVal_Gen {
	 
    Logger logger = LoggerFactory.getLogger(CmValidateRegRedVal.class);
	DataElement root = new DataElement();
	
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
    	logger.info("****start of the read Function*****");
		String registerIdstr = getInputHeader().get(CmValidateRegRedVal_Gen.STRUCTURE.HEADER.CHAR_FLD2).trim();
		logger.info("****Fetched Register id is****"+registerIdstr);
		
		String readingValue ="";
		// A missing register gives null here, which is checked before its digit counts are read.
		Register reg = new Register_Id(registerIdstr).getEntity();
		if (reg == null){
			root.put(CmValidateRegRedVal_Gen.STRUCTURE.CHAR_FLD1,"F");
			return root;
		}
		int strleft=reg.getNumberOfDigitsLeft().intValue();
		int strRight=reg.getNumberOfDigitsRight().intValue();
		logger.info("****Right Digits****"+strRight);
		logger.info("****Left Digit****"+strleft);

		if(notNull(getInputHeader().get(CmValidateRegRedVal_Gen.STRUCTURE.HEADER.CHAR_FLD5))){
			readingValue = getInputHeader().get(CmValidateRegRedVal_Gen.STRUCTURE.HEADER.CHAR_FLD5).trim();
		}else{
			root.put(CmValidateRegRedVal_Gen.STRUCTURE.CHAR_FLD1,"F");
			return root;
		}
		logger.info("****Fetched Reading is****"+readingValue);
		
		int regLenth = readingValue.length();
		logger.info("****length of the reading value is****"+regLenth);
		
		// Without a point, the whole string counts: with 5 left digits, 12345 gives S and 123456
		// gives F.
		if (readingValue.indexOf('.')==-1){
			logger.info("***Decimal is not present****");
			if (regLenth<=strleft){
				logger.info("***Decimal is not present and valid ****");
				root.put(CmValidateRegRedVal_Gen.STRUCTURE.CHAR_FLD1,"S");
			}else{
				logger.info("***Decimal is not present and not valid ****");
				root.put(CmValidateRegRedVal_Gen.STRUCTURE.CHAR_FLD1,"F");
			}
	
		}else{
			logger.info("***Decimal is present****");
			int avh=readingValue.indexOf('.');
			logger.info("****index of decimal point****"+avh);
			int strL = (readingValue.substring(0, avh)).length();
			int strR = (readingValue.substring(avh+1, regLenth)).length();
			logger.info("****Right Digits of reading****"+strL);
			logger.info("****Left Digit of reading****"+strR);
			// trailing zeros after the decimal point do not count towards the digits
			int length=chkLength(readingValue.substring(avh+1,regLenth));
			logger.info("***length*********"+length);
			// With 5 left and 2 right digits, 123.4500 gives S because 4500 counts as 2, while
			// 123.456 gives F.
			if(strL<=strleft && length<=strRight){
				logger.info("***Decimal is present and valid ****");
				root.put(CmValidateRegRedVal_Gen.STRUCTURE.CHAR_FLD1,"S");
			}else{
				logger.info("***Decimal is present but not valid ****");
				root.put(CmValidateRegRedVal_Gen.STRUCTURE.CHAR_FLD1,"F");
			}
		}
	return root;
}
    /**
     * Returns the length of the fractional digits up to the last non-zero character: 4500 gives 2,
     * and an empty or all-zero string gives 0.
     */
    public int chkLength(String afterDecimal){
    	  String strk="";
    	  for(int j=afterDecimal.length()-1; j>=0 ;j--)
    	  {
    	  if(afterDecimal.charAt(j)!='0')
    	  {
    	       strk = afterDecimal.substring(0, j+1);
    	      logger.info(strk);
    	      break;
    	  }
    	  }
    	  return strk.length();
    }
}
