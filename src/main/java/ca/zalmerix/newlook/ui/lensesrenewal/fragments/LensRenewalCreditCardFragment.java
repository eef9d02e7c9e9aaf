/*
 * Collects credit card details for the lens renewal flow and hands them to the presenter. Two text
 * watchers reformat input as it is typed. The card number is split into space-separated groups of
 * four, and the hints, the security code length limit and the Next button state follow the
 * detected card type. The expiration field becomes digit pairs separated by a slash. Next runs the
 * Saripaar validator over the four @NotEmpty fields; on success the fields are assembled into a
 * CreditCard, saved through the presenter, and the host activity is asked to move on, with the
 * card type kept from the number watcher.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.CreditCard;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.PrescriptionContract;
import ca.zalmerix.newlook.utils.creditcard.CardTypeInfo;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class LensRenewalCreditCardFragment extends BaseFragment<PrescriptionContract.Presenter>
        implements PrescriptionContract.View, Validator.ValidationListener {

    /**
     * Matches text already in grouped form, which the watcher then leaves alone: up to four bare
     * digits, or groups of four digits each followed by a space, where the last group may be
     * partial because {0,4} lets a group end right after its space. For example "1234 5678 9"
     * matches, while "1234 56789" does not and is regrouped to "1234 5678 9".
     */
    static final Pattern cardNumberPattern = Pattern.compile("([0-9]{0,4})|([0-9]{4} )+|([0-9]{4} [0-9]{0,4})+");

    /**
     * Matches only a complete two-digit, slash, two-digit value whose first digit is 0 or 1; any
     * other non-empty text is rewritten by expirationDateWatcher.
     */
    static final Pattern expirationDatePattern = Pattern.compile("([0-1]{1})([0-9]{1})/([0-9]{2})");

    @NotEmpty(messageResId = R.string.error_msg_incomplete_card_number)
    @BindView(R.id.input_card_number)
    AppCompatEditText inputCardNumber;

    @NotEmpty(messageResId = R.string.error_msg_name_on_card)
    @BindView(R.id.input_name_on_card)
    AppCompatEditText inputNameOnCard;

    @NotEmpty(messageResId = R.string.error_msg_verif_expiration_date)
    @BindView(R.id.input_expiration_date)
    AppCompatEditText inputExpirationDate;

    @NotEmpty(messageResId = R.string.error_msg_cvc)
    @BindView(R.id.input_security_code)
    AppCompatEditText inputSecurityCode;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.input_layout_card_number)
    TextInputLayout inputLayoutCardNumber;

    @BindView(R.id.input_layout_name_on_card)
    TextInputLayout inputLayoutNameOnCard;

    @BindView(R.id.input_layout_expiration_date)
    TextInputLayout inputLayoutExpirationDate;

    @BindView(R.id.input_layout_security_code)
    TextInputLayout inputLayoutSecurityCode;

    /**
     * Host activity, cast in onAttach and told to advance once the card is saved.
     */
    private LensRenewalCreditCardInteractor interactor;

    /**
     * Created in initListeners; its results come back to this fragment as the ValidationListener.
     */
    private Validator validator;

    /**
     * Set only when the number watcher finds a valid card, then copied into the saved CreditCard;
     * null until that happens.
     */
    private String cardType;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static LensRenewalCreditCardFragment newInstance() {
        Bundle args = new Bundle();
        LensRenewalCreditCardFragment fragment = new LensRenewalCreditCardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs from onViewCreated after the superclass call, because the watchers are attached to the
     * bound input fields, which must be set by then.
     */
    private void initListeners() {
        validator = new Validator(this);
        validator.setValidationListener(this);

        inputCardNumber.addTextChangedListener(cardNumberWatcher);
        inputExpirationDate.addTextChangedListener(expirationDateWatcher);
    }


    /**
     * Reformats the card number on every edit and decides whether Next is enabled.
     */
    private TextWatcher cardNumberWatcher = new TextWatcher() {

        // Input arrives with whitespace already removed. Over 19 characters it is cut to its first
        // 19; otherwise every non-digit is dropped, so "12a34" becomes "1234".
        private String formatDigits(CharSequence s){
            if(s.length()>19){
                s = s.subSequence(0,19);
                return s.toString();
            }else {
                return s.toString().replaceAll("[^0-9]", "");
            }
        }


        // Appends a space after every fourth digit, including the last group, so 8 digits give
        // "1234 5678 " with a trailing space and 5 digits give "1234 5".
        private String groupCardNumber(CharSequence digits){
            int i, groupDigits = 0;
            String toReturn = "";
            for (i = 0; i < digits.length(); i++){
                // Append the current digit
                toReturn += digits.charAt(i);
                groupDigits++;
                // On group completion
                if (groupDigits == 4){
                    toReturn += " ";
                    // Reset the group digit counter
                    groupDigits = 0;
                }
            }
            return toReturn;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Single-slot filter array for the security code field; one of the two branches below
            // fills it before setFilters.
            InputFilter[] array = new InputFilter[1];
            // Bare digits of the current text; for example "1234 56789" gives "123456789".
            String digits = formatDigits(s.toString().replaceAll("\\s","").trim());
            // if the regex pattern doesnt match set the grouping
            if (s.length() > 0 && !cardNumberPattern.matcher(s).matches()){
                //with more than 12 but fewer than 19 digits we can tell the card type to set the appropriate
                // hint text and limit the security code length
                if (digits.length() > 12 && digits.length() < 19){
                    CardTypeInfo cardTypeInfo = CardTypeInfo.fromCardNumber(digits);
                    inputLayoutCardNumber.setHint(getString(R.string.hint_card_number)+" : "+getString(cardTypeInfo.getNameResId()));
                    inputLayoutSecurityCode.setHint(getString(R.string.hint_security_code)+" : "+getString(cardTypeInfo.getSecurityCodeNameResId()));
                    array[0] = new InputFilter.LengthFilter(cardTypeInfo.getSecurityCodeLength());
                }else{
                    inputLayoutCardNumber.setHint(getString(R.string.hint_card_number));
                    inputLayoutSecurityCode.setHint(getString(R.string.hint_security_code));
                    // Outside 13 to 18 digits the security code limit falls back to 5 characters.
                    array[0] = new InputFilter.LengthFilter(5);
                }
                inputSecurityCode.setFilters(array);
                digits = groupCardNumber(digits);
                // The listener is detached around setText so the programmatic change does not
                // re-enter afterTextChanged. The cursor is then moved to the end of the regrouped
                // text.
                inputCardNumber.removeTextChangedListener(this);
                inputCardNumber.setText(digits);
                inputCardNumber.setSelection(digits.length());
                inputCardNumber.addTextChangedListener(this);
            }
            // with more than 12 but fewer than 19 digits we can tell the card type
            // to set the appropriate hint text
            if (digits.length() > 12 && digits.length() < 19){
                CardTypeInfo cardTypeInfo = CardTypeInfo.fromCardNumber(digits);
                inputLayoutCardNumber.setHint(getString(R.string.hint_card_number)+" : "+getString(cardTypeInfo.getNameResId()));
                inputLayoutSecurityCode.setHint(getString(R.string.hint_security_code)+" : "+getString(cardTypeInfo.getSecurityCodeNameResId()));
                //if all conditions match we can enable the "Next" button
                if (cardTypeInfo.isValid()){
                    // Enabling Next and returning skips the disable at the end, so each edit that
                    // does not reach this point turns Next off again.
                    cardType = cardTypeInfo.getType();
                    btnNextStep.setEnabled(true);
                    return;
                }
            }else{
                inputLayoutCardNumber.setHint(getString(R.string.hint_card_number));
                inputLayoutSecurityCode.setHint(getString(R.string.hint_security_code));
            }
            //if all conditions dont match we disable the "Next" button
            btnNextStep.setEnabled(false);
        }
    };

    /**
     * Rewrites the expiration field into slash-separated digit pairs whenever the text does not
     * already match expirationDatePattern.
     */
    TextWatcher expirationDateWatcher = new TextWatcher() {

        // Over 5 characters the text is cut to its first 5 unchanged, so "12/345" becomes "12/34".
        // Otherwise non-digits are removed, so "12/3" becomes "123".
        private String stripToDigits(CharSequence s){
            if(s.length()>5){
                s = s.subSequence(0,5);
                return s.toString();
            }else {
                return s.toString().replaceAll("[^0-9]", "");
            }
        }

        // Puts a slash after every second digit, including a trailing one: "123" gives "12/3" and
        // "1234" gives "12/34/".
        private String insertSlash(CharSequence digits){
            int i, groupDigits = 0;
            String toReturn = "";
            for (i = 0; i < digits.length(); i++){
                // Append the current digit
                toReturn += digits.charAt(i);
                groupDigits++;
                // On group completion
                if (groupDigits == 2){
                    toReturn += "/";
                    // Reset the group digit counter
                    groupDigits = 0;
                }
            }
            return toReturn;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0 && !expirationDatePattern.matcher(s).matches()){
                String digits = s.toString();
                digits = stripToDigits(digits);
               // A 5-character result is kept without adding slashes; for example "12/345"
               // truncated to "12/34" stays as it is.
               if(digits.length()!=5){
                digits = insertSlash(digits);
               }
                // Detached so that setText below does not retrigger this watcher.
                inputExpirationDate.removeTextChangedListener(this);
                // A trailing slash is dropped, so two typed digits stay as "12" and the slash
                // appears only once a third digit follows, as in "12/3".
                if(digits.endsWith("/")) {
                    digits = digits.substring(0, digits.length() - 1);
                }
                inputExpirationDate.setText(digits);
                inputExpirationDate.setSelection(digits.length());
                inputExpirationDate.addTextChangedListener(this);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lens_credit_card;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement LensRenewalCreditCardInteractor; any other context
        // fails here with a ClassCastException naming it.
        try {
            interactor = (LensRenewalCreditCardInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement LensRenewalCreditCardInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextBtnClicked() {
        // Results come back through onValidationFailed or onValidationSucceeded.
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its EditText, with all messages for that view combined; errors on
        // other view types are not displayed.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Dividing the calendar year by 100 keeps the century digits; any year from 2000 through
        // 2099 gives 20.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR) / 100;

        CreditCard card = new CreditCard();
        // Grouping spaces are stripped so that only the digits are stored.
        card.setCcNumber(inputCardNumber.getText().toString().replaceAll("\\s",""));
        card.setCcCid(inputSecurityCode.getText().toString());

        String expirationDatesVal = inputExpirationDate.getText().toString();
        // Splits on the slash into month and two-digit year. Text without a slash yields one part
        // and is rejected below.
        String [] expirationDates = expirationDatesVal.split("/");

        // a date without the year part cannot be used
        if (expirationDates.length < 2) {
            inputExpirationDate.setError(getString(R.string.error_msg_verif_expiration_date));
            return;
        }

        String expYear = expirationDates[1];

        // Parsing drops a leading zero, so month "07" is stored as "7".
        card.setCcExpMonth(""+Integer.parseInt(expirationDates[0]));
        // An int plus a String concatenates, so century 20 and year part "45" give "2045", not the
        // sum 65.
        card.setCcExpYear(currentYear + expYear);

        card.setCcOwner(inputNameOnCard.getText().toString());
        card.setCcType(cardType);

        // The card is handed to the presenter before the host is asked to advance.
        getPresenter().save(card);

        interactor.onNextStepRequested();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListeners();
    }

    /**
     * Contract the host activity must fulfil; onNextStepRequested is called after a successful
     * save.
     */
    public interface LensRenewalCreditCardInteractor extends BaseFragment.BaseInteractor {
        void onNextStepRequested();
    }
}
