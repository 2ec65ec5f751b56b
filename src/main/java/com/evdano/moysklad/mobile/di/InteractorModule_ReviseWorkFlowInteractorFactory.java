/*
 * Supplies an IReviseWorkflowInteractor.IFactory, a factory for workflow interactors rather than
 * an interactor itself. It gathers six inputs from providers: a context, an IPositionsInteractor,
 * a holder of RevisePosition objects, a quantity calculator, a clipboard helper and a
 * tracking-code parser. It passes them to InteractorModule.reviseWorkFlowInteractor. The providers
 * are stored at construction and resolved only when get() runs, in parameter order. The static
 * reviseWorkFlowInteractor performs the module call and rejects a null result.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition;
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser;
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see InteractorModule#reviseWorkFlowInteractor
 */
public final class InteractorModule_ReviseWorkFlowInteractorFactory implements Factory<IReviseWorkflowInteractor.IFactory> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IPositionsInteractor> positionsInteractorProvider;

  /**
   * The holder's type argument RevisePosition is part of the requested binding, so only a holder
   * typed for RevisePosition fits this provider.
   */
  private final Provider<AbstractObjectManagerHolder<RevisePosition>> positionHolderProvider;

  private final Provider<RevisePositionQuantityCalculator> calculatorPositionProvider;

  private final Provider<ClipboardHelper> clipboardHelperProvider;

  private final Provider<TrackingCodeParser> trackingCodeParserProvider;

  /**
   * Stores the module and providers without calling them or checking them for null. A null
   * provider therefore fails only when get() first dereferences it.
   */
  public InteractorModule_ReviseWorkFlowInteractorFactory(InteractorModule module,
      Provider<Context> contextProvider,
      Provider<IPositionsInteractor> positionsInteractorProvider,
      Provider<AbstractObjectManagerHolder<RevisePosition>> positionHolderProvider,
      Provider<RevisePositionQuantityCalculator> calculatorPositionProvider,
      Provider<ClipboardHelper> clipboardHelperProvider,
      Provider<TrackingCodeParser> trackingCodeParserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.positionsInteractorProvider = positionsInteractorProvider;
    this.positionHolderProvider = positionHolderProvider;
    this.calculatorPositionProvider = calculatorPositionProvider;
    this.clipboardHelperProvider = clipboardHelperProvider;
    this.trackingCodeParserProvider = trackingCodeParserProvider;
  }

  @Override
  public IReviseWorkflowInteractor.IFactory get() {
    // All six providers are asked on every call, left to right: context first and
    // trackingCodeParser last. An exception from one skips the rest. Because nothing is cached,
    // repeated calls invoke the module method repeatedly.
    return reviseWorkFlowInteractor(module, contextProvider.get(), positionsInteractorProvider.get(), positionHolderProvider.get(), calculatorPositionProvider.get(), clipboardHelperProvider.get(), trackingCodeParserProvider.get());
  }

  /**
   * Static counterpart of the constructor; the parameter order must stay identical to the
   * constructor's, since the arguments are forwarded positionally.
   */
  public static InteractorModule_ReviseWorkFlowInteractorFactory create(InteractorModule module,
      Provider<Context> contextProvider,
      Provider<IPositionsInteractor> positionsInteractorProvider,
      Provider<AbstractObjectManagerHolder<RevisePosition>> positionHolderProvider,
      Provider<RevisePositionQuantityCalculator> calculatorPositionProvider,
      Provider<ClipboardHelper> clipboardHelperProvider,
      Provider<TrackingCodeParser> trackingCodeParserProvider) {
    return new InteractorModule_ReviseWorkFlowInteractorFactory(module, contextProvider, positionsInteractorProvider, positionHolderProvider, calculatorPositionProvider, clipboardHelperProvider, trackingCodeParserProvider);
  }

  /**
   * Builds the workflow factory from values that are already resolved, for callers that hold the
   * dependencies directly. It adds only the null check to the module call.
   */
  public static IReviseWorkflowInteractor.IFactory reviseWorkFlowInteractor(InteractorModule instance,
      Context context, IPositionsInteractor positionsInteractor,
      AbstractObjectManagerHolder<RevisePosition> positionHolder,
      RevisePositionQuantityCalculator calculatorPosition, ClipboardHelper clipboardHelper,
      TrackingCodeParser trackingCodeParser) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result and otherwise
    // passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.reviseWorkFlowInteractor(context, positionsInteractor, positionHolder, calculatorPosition, clipboardHelper, trackingCodeParser));
  }
}
