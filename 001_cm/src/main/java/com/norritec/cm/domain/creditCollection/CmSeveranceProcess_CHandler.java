/*
 * Registers one save-time validation for severance processes that rejects placeholder comments.
 * The nested rule applies only when the process's template is not auto-cancel and its id is not
 * one of three exempt template ids. In that case, a comment that is exactly a single space, a
 * period or a comma raises the message from isCommentEmpty. Because the comments property is the
 * one listed as validated, the check is bound to that field.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSeveranceProcess_CHandler extends AbstractChangeHandler 
{

  private static final Logger logger = LoggerFactory.getLogger(CmSeveranceProcess_CHandler.class);

  public CmSeveranceProcess_CHandler ()
  {
  }

  @Override
  public ValidationRule[] getValidationRules() {
    // Returns a single rule; more checks are added to this array.
    return new ValidationRule[]{
            CmCheckCommandField()
        };
  }
  
  public static final ValidationRule CmCheckCommandField() {
	   return new CustomRule("For check Comment Field is mandatory", "For check Comment Field is mandatory", CmCheckCommandField.class);
  }

  /**
   * Holds the check itself and is linked to the rule by the class passed to CustomRule.
   */
  public static class CmCheckCommandField extends AbstractCustomValidation<BusinessEntity>
  {


    @Override
    public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail changeDetail) {

    // The cast assumes the handler is only registered for severance process entities.
    SeveranceProcess sevProc = (SeveranceProcess)changedBusinessEntity;
	logger.info("SeveranceProcess Id"+sevProc.getId().getIdValue().trim());
	/*Comment is mandatory unless the template auto-cancels or is one of the exempt templates*/
	if(sevProc.fetchSeveranceProcessTemplate().getDTO().getIsAutoCancel().isFalse()) {
		logger.info("SeveranceProcess Autocancel"+sevProc.fetchSeveranceProcessTemplate().getDTO().getIsAutoCancel());
		// Template ids are trimmed and compared case-insensitively, so "emergency sr " counts as
		// exempt. Comments are not trimmed: only the exact strings " ", "." or "," fail, while "
		// " or ".." pass.
		if(!(((sevProc.fetchSeveranceProcessTemplate().getId().getIdValue().trim().equalsIgnoreCase("RECONNECT-PY"))|| 
				((sevProc.fetchSeveranceProcessTemplate().getId().getIdValue().trim().equalsIgnoreCase("EMERGENCY SR"))) ||
				((sevProc.fetchSeveranceProcessTemplate().getId().getIdValue().trim().equalsIgnoreCase("OWNBLDG SR"))))) 
				&& (sevProc.getComments().equalsIgnoreCase(" ") || sevProc.getComments().equalsIgnoreCase(".")||
			sevProc.getComments().equalsIgnoreCase(",")))		
			addError(MessageRepository.isCommentEmpty());
	}
  		
    }
	 
	@Override
    public Property[] getValidatedProperties() {
      // Only changes to comments are reported against this rule.
      return new Property[]{
    		  SeveranceProcess.properties.comments
          };
   }
  }
	
}
