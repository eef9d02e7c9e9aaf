/*
 * Shows the appointment options as a two-column grid of selectable cards and records which options
 * the user picked. onAttach casts the host activity to AppointmentInteractor. onViewCreated then
 * reads the card position argument and builds the grid in setupView. The end of setupView, and
 * every selection change reported as valid, run applySelection. It maps the selected card labels
 * to option indices, sends them to the presenter and tells the host whether the join selection is
 * wanted. The next-step button stays disabled until a valid selection exists, and a click then
 * asks the host to move on.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.ui.advisor.adapters.CardItem;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentStoresContract.AppointmentStoresPresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentStoresContract.AppointmentStoresView;
import ca.zalmerix.newlook.ui.home.adapters.CardsRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppointmentFragment extends BaseFragment<AppointmentStoresPresenter> implements AppointmentStoresView
{

    /**
     * Host activity cast in onAttach; setupView and applySelection call it, so it must be set
     * before the view is created.
     */
    private AppointmentInteractor interactor;
    private CardsRecyclerAdapter adapter;
    /**
     * Comes from the arguments, or is -1 for none; applySelection overwrites it with 0, 1 or 2 to
     * match the current selection.
     */
    private int cardPosition = -1;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    OrderController navigator;

    public AppointmentFragment()
    {
        // Required empty public constructor
    }

    /**
     * Builds one unselected card per label and takes the normal and selected drawables from the
     * same index of the two typed arrays, so all three arrays must list the options in the same
     * order. An index with no resource reads as -1.
     */
    private List<CardItem> buildCards(String[] availableOptions,
                                      TypedArray availableImages,
                                      TypedArray selectedImages)
    {
        List<CardItem> cards = new ArrayList<>();

        for (int i = 0; i < availableOptions.length; i++)
        {
            cards.add(new CardItem(availableOptions[i],
                    ContextCompat.getDrawable(getContext(), availableImages.getResourceId(i, -1)),
                    ContextCompat.getDrawable(getContext(), selectedImages.getResourceId(i, -1)),
                    false));
        }

        return cards;
    }

    /**
     * Stores the preselected card index under card_position; readArguments reads it back, so the
     * fragment should be created here.
     */
    public static AppointmentFragment newInstance(int cardPosition)
    {
        Bundle args = new Bundle();
        args.putInt("card_position", cardPosition);

        AppointmentFragment fragment = new AppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_appointment;
    }

    private void setupView()
    {

        // Guests start with the join selection turned off; applySelection at the end of this
        // method sets the flag again from the current selection.
        if (!(getPresenter().isLoggedIn()))
        {
            interactor.setJoinSelectionWanted(false);
        }

        String[] availableOptions = getResources().getStringArray(R.array.appointment);
        TypedArray availableImages = getResources().obtainTypedArray(R.array.appointment_image);
        TypedArray selectedImages = getResources().obtainTypedArray(R.array.appointment_image_selected);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // The item at adapter position 0 fills both columns; every other item takes one.
                return position == 0 ? 2 : 1;
            }
        });
        recycler.setLayoutManager(layoutManager);

        recycler.setHasFixedSize(true);

        int animatedItem = -1;
        if (!(getPresenter().isLoggedIn()))
        {
            animatedItem = 1;
        }

        adapter = new CardsRecyclerAdapter(getContext(),
                getString(R.string.prise_de),
                getString(R.string.render_vous),
                getString(R.string.choose_options_appointment),
                buildCards(availableOptions, availableImages, selectedImages),
                new CardsRecyclerAdapter.CardsListener()
                {
                    @Override
                    public void onActionRequired()
                    {
                        navigator.confirmAction(getContext());
                    }

                    @Override
                    public void onSelectionChanged(boolean validated)
                    {
                        // An invalid selection only disables the button; applySelection does not
                        // run, so nothing new reaches the presenter.
                        btnNextStep.setEnabled(validated);
                        if (validated)
                        {
                            applySelection(adapter.getItems());
                        }
                    }
                },
                animatedItem);
        recycler.setAdapter(adapter);
        // Recycled only after buildCards has read every drawable; the typed arrays must not be
        // used past this point.
        availableImages.recycle();
        selectedImages.recycle();

        // The card position is set based on the user input from the previous page.
        if (cardPosition > -1)
        {
            // Restores the choice from the previous page and enables the button without waiting
            // for a selection change.
            adapter.selectItem(cardPosition);
            btnNextStep.setEnabled(true);
        }

        // Runs even when nothing changed, so the presenter and the host always receive the initial
        // state, an empty list when nothing is selected.
        applySelection(adapter.getItems());
    }

    /**
     * Called from onViewCreated, so setupView runs once the fragment's view exists; a missing
     * card_position key yields -1.
     */
    private void readArguments()
    {
        // Reading data passed by the previous page.
        cardPosition = getArguments().getInt("card_position", -1);

        setupView();
    }

    /**
     * Starts with the join selection wanted and turns it off when the second option is selected.
     * Labels are matched against the first two entries of the appointment array. Example: only the
     * first card selected gives [0] and position 0; both selected gives [0, 1] and position 2; no
     * selection sends an empty list and leaves the position unchanged. Cards with any other label
     * are ignored.
     */
    private void applySelection(List<CardItem> cards)
    {
        String[] optionLabels = getResources().getStringArray(R.array.appointment);
        List<Integer> selectedItems = new ArrayList<>();

        interactor.setJoinSelectionWanted(true);

        for (CardItem item : cards)
        {
            if (item.isSelected())
            {
                if (item.getLabel().equals(optionLabels[0]))
                {
                    selectedItems.add(0);
                    cardPosition = 0;
                }
                else if (item.getLabel().equals(optionLabels[1]))
                {
                    interactor.setJoinSelectionWanted(false);
                    selectedItems.add(1);
                    cardPosition = 1;
                }
            }
        }

        // Both options are selected.
        if (selectedItems.size() == 2)
        {
            cardPosition = 2;
        }

        getPresenter().setSelectedSlots(selectedItems);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // Rethrown with the context's text so the message names the host that lacks the
            // interface.
            interactor = (AppointmentInteractor) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString()
                    + " must implement AppointmentInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStep()
    {
        interactor.goToNextStep();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface AppointmentInteractor extends BaseInteractor
    {
        void setJoinSelectionWanted(boolean wanted);

        void goToNextStep();
    }
}
