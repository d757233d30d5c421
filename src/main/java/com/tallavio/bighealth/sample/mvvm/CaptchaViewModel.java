/*
 * Holds the captcha screen's state: a countdown in remainingSeconds and two PublishSubjects.
 * requestCaptcha checks the phone when subscribed and, if it is valid, pushes it to phoneSubject,
 * which starts a 60-tick countdown for any startCountdown subscriber, and emits false on
 * validationResults. validatePhone reports false while the countdown runs and otherwise whether
 * the number is valid.
 */
package com.tallavio.bighealth.sample.mvvm;

import android.arch.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.tallavio.framework.utils.PhoneValidator;

import java.util.concurrent.TimeUnit;

public class CaptchaViewModel extends ViewModel {
    private String phone;
    private int remainingSeconds = 0;
    /**
     * A PublishSubject only reaches current subscribers, so startCountdown must be subscribed
     * before requestCaptcha pushes a phone, or that countdown never starts.
     */
    private PublishSubject<String> phoneSubject = PublishSubject.create();
    private PublishSubject<Boolean> validationResults = PublishSubject.create();

    public Observable<Integer> startCountdown() {
        return phoneSubject.flatMap(new Function<String, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(String phone) {
                return startInterval(phone);
            }

            public ObservableSource<Long> startInterval(String phone) {
                // Resets to 60 only when no countdown is running.
                if (remainingSeconds <= 0) {
                    remainingSeconds = 60;
                }
                // Ticks 0 to 59 arrive at once and then once a second, and each becomes a
                // decrement below: starting from 60, subscribers see 59, 58, … down to 0 over
                // about a minute.
                return Observable.interval(0, 1, TimeUnit.SECONDS).take(60);
            }
        }).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) {
                return decrementAndGet(aLong);
            }

            public Integer decrementAndGet(Long aLong) {
                // The emitted number comes from this shared field, not from the tick value aLong.
                remainingSeconds -= 1;
                return remainingSeconds;
            }
        });
    }

    public Observable<Boolean> getValidationResults() {
        return validationResults;
    }

    public void validatePhone(String phone) {
        // While the countdown is above zero the result is false, whatever the input.
        if (remainingSeconds > 0) {
            validationResults.onNext(false);
            return;
        }

        // 校验手机码
        if (!PhoneValidator.isValid(phone)) {
            validationResults.onNext(false);
        } else {
            validationResults.onNext(true);
        }
    }

    public Observable<Boolean> requestCaptcha(final String phone) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // 校验手机码
                if (PhoneValidator.isValid(phone)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean valid) {
                return onValidated(valid);
            }

            public ObservableSource<Boolean> onValidated(Boolean valid) {
                if (valid) {
                    // Pushing the phone here runs startInterval at once for any countdown
                    // subscriber, so remainingSeconds is already 60 when the next line runs.
                    CaptchaViewModel.this.phone = phone;
                    phoneSubject.onNext(phone);
                    // This false matches what validatePhone reports while the countdown runs.
                    validationResults.onNext(false);
                }
                // The check result is emitted whether it is true or false; only a valid number
                // causes the side effects above.
                return Observable.just(valid);
            }
        });
    }
}
