/*
 * Holds one exam application's form as LiveData fields for the screen to bind, and moves that form
 * between the server and a local draft. getDetailResource loads the application through the
 * repository, and bindDetail copies a loaded CheckDownExamDetailVO into the fields and the private
 * id, examId and status; for a new application it then lays any saved draft over them. The status
 * decides whether confirmRegistration submits or confirms. After a submit, bindSubmission takes
 * the returned id and status, and onSubmitSuccess drops the draft and orders the fee. Drafts live
 * in one SharedPreferences file, keyed by login user and exam.
 */
package com.calvera.examapply.xuzhou.fragment.applydetail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.examapply.xuzhou.data.model.command.ExamApplyCommand;
import com.calvera.examapply.xuzhou.data.model.vo.CheckDownExamDetailVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamInformationSubmissionVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamUserInfo;
import com.calvera.examapply.xuzhou.data.repository.ExamApplyRepository;

import java.util.Date;
import java.util.List;

/**
 * One exam application: its form fields, its state (new, waiting for pay, waiting for review) and
 * the requests that load it, submit or confirm it, cancel it and order its fee. A new form's
 * fields are kept as a draft while the user is away.
 */
public class ExamApplyDetailVM extends BaseVM<ExamApplyRepository> {

    /** What the form's rows and buttons ask the screen for. */
    public interface Callback {
        void openBrowser();

        void showSelectionDialog(ExamApplyDetailVM viewModel);

        void openExaminationList(ExamApplyDetailVM viewModel);

        void onPhotoClick(ExamApplyDetailVM viewModel);

        void clearPhoto(ExamApplyDetailVM viewModel);

        void showItemPicker(ExamApplyDetailVM viewModel);

        void promptName(ExamApplyDetailVM viewModel);

        void promptWorkUnit(ExamApplyDetailVM viewModel);

        void promptGraduateSchool(ExamApplyDetailVM viewModel);

        void promptTrainingBase(ExamApplyDetailVM viewModel);

        void promptIdNumber(ExamApplyDetailVM viewModel);

        void pickStartDate(ExamApplyDetailVM viewModel);

        void pickEndDate(ExamApplyDetailVM viewModel);

        void submitRegistration(ExamApplyDetailVM viewModel);
    }

    /**
     * Weights for the first 17 digits in isValidIdNumber: the digit at position i is multiplied by
     * ID_WEIGHTS[i].
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11: remainder 0 expects '1' and remainder 2 expects 'X'.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    public final MutableLiveData<Boolean> buttonVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> actionVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> ticketVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> photoUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> trainingRequired = new MutableLiveData<>(false);
    public final MutableLiveData<String> buttonText = new MutableLiveData<>();
    /** the uploaded photo's image id */
    public final MutableLiveData<String> photo = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> workUnit = new MutableLiveData<>();
    public final MutableLiveData<String> school = new MutableLiveData<>();
    public final MutableLiveData<String> trainingBase = new MutableLiveData<>();
    public final MutableLiveData<String> idNumber = new MutableLiveData<>();
    public final MutableLiveData<String> gender = new MutableLiveData<>();
    public final MutableLiveData<String> role = new MutableLiveData<>();
    public final MutableLiveData<String> examName = new MutableLiveData<>();
    public final MutableLiveData<String> ticketCode = new MutableLiveData<>();
    public final MutableLiveData<Date> startDate = new MutableLiveData<>();
    public final MutableLiveData<Date> endDate = new MutableLiveData<>();
    /** the roles the role row offers */
    public final LiveData<List<String>> pickerItems = new MutableLiveData<>();
    /**
     * Replaced only when a loaded detail carries user info; otherwise the empty ExamUserInfo
     * stays.
     */
    public ExamUserInfo userInfo = new ExamUserInfo();

    /**
     * Filled by refresh and handed out by getDetailResource, so a refresh reaches the same
     * observers.
     */
    private final MutableLiveData<Resource<Object>> detailResource = new MutableLiveData<>();
    /**
     * The role list, loaded through getOrderResource; the fee order goes to orderResource instead.
     */
    private final MutableLiveData<Resource<Object>> roleResource = new MutableLiveData<>();
    /** submits and confirms; confirmRegistration answers with this same data */
    public LiveData<Resource<Object>> submitResult = new MutableLiveData<>();
    /** cancels */
    public final MutableLiveData<Resource<Object>> submitResource = new MutableLiveData<>();
    /** the fee's order, to pay */
    public final MutableLiveData<Resource<Object>> orderResource = new MutableLiveData<>();

    /**
     * Set by bindDetail and again by bindSubmission; an empty id counts as a new application.
     */
    private String id;
    /**
     * 0 until bindDetail runs; saveDraft does nothing while it is 0 or less, and draftKey ends
     * with it.
     */
    private long examId;
    /**
     * Compared with "new", "wait_pay" and "wait_audit" by the checks below.
     */
    private String status;
    /**
     * Only set and read through setTicketCodeUrl and getTicketUrl.
     */
    private String ticketCodeUrl;

    public ExamApplyDetailVM(ApiClient apiClient, ExamApplyRepository repository) {
        super(apiClient, repository);
    }

    /** The application; loaded on first use. */
    public LiveData<Resource<Object>> getDetailResource() {
        // A null value means no request has run yet, so the first caller starts refresh; later
        // callers get the same LiveData.
        if (detailResource.getValue() == null) {
            refresh();
        }
        return detailResource;
    }

    /** The roles for the role picker; loaded on first use. */
    public LiveData<Resource<Object>> getOrderResource() {
        // Same first-use rule as getDetailResource, for the role list.
        if (roleResource.getValue() == null) {
            repository.roles(roleResource);
        }
        return roleResource;
    }

    public void refresh() {
        repository.detail(detailResource);
    }

    public void bindDetail(CheckDownExamDetailVO detail) {
        id = detail.getId();
        examId = detail.getExamId();
        status = detail.getStatus();
        examName.setValue(detail.getExamName());
        trainingRequired.setValue(detail.isTrainingRequired());
        if (detail.getUserInfo() != null) {
            userInfo = detail.getUserInfo();
        }
        name.setValue(detail.getName());
        gender.setValue(detail.getGender());
        idNumber.setValue(detail.getIdNumber());
        workUnit.setValue(detail.getWorkUnit());
        role.setValue(detail.getRole());
        school.setValue(detail.getSchool());
        trainingBase.setValue(detail.getTrainingBase());
        // Dates arrive as epoch milliseconds or null; null leaves the field empty.
        startDate.setValue(detail.getStartDate() == null ? null : new Date(detail.getStartDate()));
        endDate.setValue(detail.getEndDate() == null ? null : new Date(detail.getEndDate()));
        photo.setValue(detail.getImageId());
        ticketCode.setValue(detail.getTicketCode());
        // The draft goes last so its fields override what the server sent; an application past
        // "new" keeps the server values.
        if (isNewRegistration()) {
            restoreDraft();
        }
    }

    public void setTicketCodeUrl(String ticketCodeUrl) {
        this.ticketCodeUrl = ticketCodeUrl;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode.setValue(ticketCode);
    }

    public String getTicketUrl() {
        return ticketCodeUrl;
    }

    public boolean isNewRegistration() {
        // True before any application exists (no id) or while the server still reports "new";
        // bindDetail, saveDraft and confirmRegistration all branch on it.
        return TextUtils.isEmpty(id) || "new".equals(status);
    }

    /** Paid and waiting for review. */
    public boolean isCancellable() {
        return "wait_audit".equals(status);
    }

    /** Submitted, its fee not paid yet. */
    public boolean isConfirmable() {
        return "wait_pay".equals(status);
    }

    /** An 18-character resident ID whose last character is its check code. */
    public boolean isValidIdNumber() {
        String number = idNumber.getValue();
        // Null, the wrong length, a letter before the last place, or a last character other than a
        // digit or X/x fails here, before any arithmetic.
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        // Worked case: if the weighted digits sum to 189, then 189 % 11 = 2, so the 18th character
        // must be 'X'; an 'x' also passes through toUpperCase.
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(number.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /** A new application is submitted with its form; one waiting for pay is confirmed. */
    public LiveData<Resource<Object>> confirmRegistration() {
        // The command is built from the current field values either way, and both requests write
        // into submitResult, so one observer sees either answer.
        ExamApplyCommand command = command();
        if (isNewRegistration()) {
            // The cast holds because submitResult is created as a MutableLiveData.
            repository.submit((MutableLiveData<Resource<Object>>) submitResult, command);
        } else {
            repository.confirm((MutableLiveData<Resource<Object>>) submitResult, command);
        }
        return submitResult;
    }

    public void cancelRegistration() {
        // A cancel sends only the id, and its result lands in submitResource, not submitResult.
        ExamApplyCommand command = new ExamApplyCommand();
        command.id = id;
        repository.cancel(submitResource, command);
    }

    public void bindSubmission(ExamInformationSubmissionVO submission) {
        // Taking the server's id and status here stops a submitted application from counting as
        // new, and gives onSubmitSuccess the id to order against.
        id = submission.getId();
        status = submission.getStatus();
    }

    /** The application is in: its draft goes, and its fee is ordered to pay. */
    public void onSubmitSuccess() {
        // Removing only the flag key is enough: restoreDraft returns early without it, so the
        // field entries are never read again.
        draftPrefs().edit().remove(draftKey()).apply();
        // Uses id as it stands, so for a fresh application bindSubmission has to run before this.
        ExamApplyCommand command = new ExamApplyCommand();
        command.id = id;
        repository.order(orderResource, command);
    }

    /** Keeps a new form's fields while the user is away. */
    public void saveDraft() {
        // Nothing is kept for a submitted application, or before bindDetail has set an exam id.
        if (!isNewRegistration() || examId <= 0) {
            return;
        }
        SharedPreferences.Editor editor = draftPrefs().edit();
        // Each field sits under the draft key plus a suffix; SharedPreferences treats a null
        // string as a removal, so restoreDraft then falls back to the current value.
        editor.putString(draftKey() + ".name", name.getValue());
        editor.putString(draftKey() + ".gender", gender.getValue());
        editor.putString(draftKey() + ".idNumber", idNumber.getValue());
        editor.putString(draftKey() + ".workUnit", workUnit.getValue());
        editor.putString(draftKey() + ".role", role.getValue());
        editor.putString(draftKey() + ".school", school.getValue());
        editor.putString(draftKey() + ".trainingBase", trainingBase.getValue());
        editor.putString(draftKey() + ".photo", photo.getValue());
        // A missing date is written as 0, which restoreDraft reads back as null.
        editor.putLong(draftKey() + ".startDate", startDate.getValue() == null ? 0 : startDate.getValue().getTime());
        editor.putLong(draftKey() + ".endDate", endDate.getValue() == null ? 0 : endDate.getValue().getTime());
        // The bare key holds the flag that marks a saved draft; restoreDraft checks it first.
        editor.putBoolean(draftKey(), true);
        editor.apply();
    }

    private void restoreDraft() {
        SharedPreferences prefs = draftPrefs();
        // Without the flag nothing is touched, so the server values stay.
        if (!prefs.getBoolean(draftKey(), false)) {
            return;
        }
        // The current value is the default, so a field missing from the draft keeps what
        // bindDetail set.
        name.setValue(prefs.getString(draftKey() + ".name", name.getValue()));
        gender.setValue(prefs.getString(draftKey() + ".gender", gender.getValue()));
        idNumber.setValue(prefs.getString(draftKey() + ".idNumber", idNumber.getValue()));
        workUnit.setValue(prefs.getString(draftKey() + ".workUnit", workUnit.getValue()));
        role.setValue(prefs.getString(draftKey() + ".role", role.getValue()));
        school.setValue(prefs.getString(draftKey() + ".school", school.getValue()));
        trainingBase.setValue(prefs.getString(draftKey() + ".trainingBase", trainingBase.getValue()));
        photo.setValue(prefs.getString(draftKey() + ".photo", photo.getValue()));
        long start = prefs.getLong(draftKey() + ".startDate", 0);
        long end = prefs.getLong(draftKey() + ".endDate", 0);
        // 0 means no date here, so a stored date of exactly epoch zero also reads back as empty.
        startDate.setValue(start == 0 ? null : new Date(start));
        endDate.setValue(end == 0 ? null : new Date(end));
        // photoUploaded follows whether the restored photo id is non-empty.
        photoUploaded.setValue(!TextUtils.isEmpty(photo.getValue()));
    }

    private SharedPreferences draftPrefs() {
        // One private file holds the drafts of every user and exam; draftKey keeps them apart.
        return apiClient.context.getSharedPreferences("examapply_draft", Context.MODE_PRIVATE);
    }

    private String draftKey() {
        // With no login user the key starts with an empty prefix: exam 42 gives ".42", and user id
        // u1 gives "u1.42".
        String user = apiClient.getLoginUser() == null ? "" : apiClient.getLoginUser().getId();
        return user + "." + examId;
    }

    private ExamApplyCommand command() {
        ExamApplyCommand command = new ExamApplyCommand();
        command.id = id;
        command.examId = examId;
        command.name = name.getValue();
        command.gender = gender.getValue();
        command.idNumber = idNumber.getValue();
        command.workUnit = workUnit.getValue();
        command.role = role.getValue();
        command.school = school.getValue();
        command.trainingBase = trainingBase.getValue();
        // Dates go as epoch milliseconds or null, and the photo goes as its image id.
        command.startDate = startDate.getValue() == null ? null : startDate.getValue().getTime();
        command.endDate = endDate.getValue() == null ? null : endDate.getValue().getTime();
        command.imageId = photo.getValue();
        return command;
    }
}
