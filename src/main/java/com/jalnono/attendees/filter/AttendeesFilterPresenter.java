package com.jalnono.attendees.filter;

import android.content.Context;
import android.view.View;

import com.jalnono.eccore.database.ORMAttendeeQuestions;
import com.jalnono.eccore.model.AttendeeQuestion;
import com.jalnono.eccore.model.AttendeeQuestionOptions;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the attendee filter being edited: the event's filter questions in their order, the
 * answers of each question, and the answers chosen so far, kept as question id to the chosen
 * answer names (the form AttendeesViewModel.refresh and the stored responses use).
 */
public class AttendeesFilterPresenter {

    /**
     * Notified when the chosen answers change, so the list can be redrawn.
     */
    public interface IFilterView {
        void refreshSelections();
    }

    private final IFilterView view;
    private final HashMap<String, ArrayList<String>> selections = new HashMap<>();
    private final ArrayList<AttendeeQuestion> questions = new ArrayList<>();
    private final HashMap<String, ArrayList<AttendeeQuestionOptions>> options = new HashMap<>();

    /**
     * The given selections are copied, so the caller's map is left as it was.
     */
    public AttendeesFilterPresenter(Context context, IFilterView view, HashMap<String, ArrayList<String>> currentSelections) {
        this.view = view;
        ORMAttendeeQuestions questionsDb = ORMAttendeeQuestions.getInstance(context);
        // Questions keep the store's ascending order, and the adapter's groups follow it.
        ArrayList<?> storedQuestions = questionsDb.getAttendeeQuestionListByOrderASC();
        if (storedQuestions != null) {
            for (Object question : storedQuestions) {
                // Each stored item is cast; an item of another type throws ClassCastException.
                AttendeeQuestion attendeeQuestion = (AttendeeQuestion) question;
                questions.add(attendeeQuestion);
                ArrayList<AttendeeQuestionOptions> questionOptions = new ArrayList<>();
                ArrayList<Object> storedOptions = questionsDb.getAttendeeOptionListIdByQuestionId(attendeeQuestion.getId());
                if (storedOptions != null) {
                    for (Object option : storedOptions) {
                        questionOptions.add((AttendeeQuestionOptions) option);
                    }
                }
                // Every question gets an entry, empty when it has no stored answers.
                options.put(attendeeQuestion.getId(), questionOptions);
            }
        }
        if (currentSelections != null) {
            for (String questionId : currentSelections.keySet()) {
                ArrayList<String> answers = currentSelections.get(questionId);
                // Each answer list is copied as well, and a null list becomes empty. Question ids
                // that match no stored question are kept in the map.
                selections.put(questionId, answers != null ? new ArrayList<>(answers) : new ArrayList<String>());
            }
        }
    }

    public ArrayList<AttendeeQuestion> getQuestions() {
        return questions;
    }

    public ArrayList<AttendeeQuestionOptions> getOptions(String questionId) {
        ArrayList<AttendeeQuestionOptions> questionOptions = options.get(questionId);
        return questionOptions != null ? questionOptions : new ArrayList<AttendeeQuestionOptions>();
    }

    public boolean isSelected(AttendeeQuestionOptions option) {
        ArrayList<String> answers = selections.get(option.getQuestionId());
        // Answers are matched by name within their question id, so two answers with the same name
        // in one question toggle together.
        return answers != null && answers.contains(option.getName());
    }

    /**
     * Chooses the answer, or drops it when it was already chosen.
     */
    public void onOptionClicked(AttendeeQuestionOptions option) {
        ArrayList<String> answers = selections.get(option.getQuestionId());
        if (answers == null) {
            answers = new ArrayList<>();
            selections.put(option.getQuestionId(), answers);
        }
        // Dropping the last answer leaves an empty list under the question. hasSelections and
        // AttendeesViewModel.hasSelection both count that as no choice.
        if (answers.contains(option.getName())) {
            answers.remove(option.getName());
        } else {
            answers.add(option.getName());
        }
        view.refreshSelections();
    }

    /**
     * Clears every chosen answer.
     */
    public void onResetClicked(View button) {
        // The question ids are removed too, not only emptied.
        selections.clear();
        view.refreshSelections();
    }

    public HashMap<String, ArrayList<String>> getSelections() {
        // The live map is returned, not a copy, so changes made by the caller show up here.
        return selections;
    }

    /**
     * True when at least one answer is chosen.
     */
    public boolean hasSelections() {
        for (ArrayList<String> answers : selections.values()) {
            if (answers != null && answers.size() > 0) {
                return true;
            }
        }
        return false;
    }
}
